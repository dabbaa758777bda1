package host;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the content manager host (its library server, object server and native client
 * library), which can't be had here. The JNI bridge (stubs/native) hands every native method of
 * the project's classes to call(): the handler registered under "Class.method" reads the caller's
 * fields, answers from the data held in memory here, and sets the caller's fields or calls its
 * callbacks. Seeds come from the settings file stubs/host.properties (or -Dsajs.host.settings).
 * Each area of the host registers its handlers in its own class.
 */
public final class Host {
    /** The stand-in's own error codes; SajsErrorMsg.APIGetErrorMessage gives their texts. */
    public static final int UNKNOWN_SESSION = 1001;
    public static final int WRONG_PASSWORD = 1002;
    public static final int NOT_FOUND = 1003;
    public static final int EXISTS = 1004;
    public static final int REFUSED = 1005;
    public static final int NOT_SUPPORTED = 1006;
    public static final int BAD_VALUE = 1007;
    /** The object server's codes that the Java interprets. */
    public static final int ALREADY_ASSOCIATED = 9958;
    public static final int ENTITY_ASSOCIATED = 9954;

    static final Map<Integer, String> messages = new HashMap<>();
    static {
        messages.put(UNKNOWN_SESSION, "The session or handle is not known or has ended.");
        messages.put(WRONG_PASSWORD, "The user ID or password is not valid.");
        messages.put(NOT_FOUND, "The named item was not found.");
        messages.put(EXISTS, "An item with that name already exists.");
        messages.put(REFUSED, "The licence key was refused.");
        messages.put(NOT_SUPPORTED, "The function is not supported by this server.");
        messages.put(BAD_VALUE, "A value of the request is not valid.");
        messages.put(ALREADY_ASSOCIATED, "The entities are already associated.");
        messages.put(ENTITY_ASSOCIATED, "The entity is still associated with another entity.");
        messages.put(9990, "Communication error between the client and the gateway.");
    }

    /** A refused call: its code goes to the caller's errorCode. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code) {
            super("error " + code);
            this.code = code;
        }
    }

    public interface Call {
        Object run(Object self, Object[] args) throws Exception;
    }

    /** A handler's body, run after its library session (the native's first argument) is checked. */
    public interface Job {
        void run(Object self, Object[] args) throws Exception;
    }

    static final Map<String, Call> calls = new HashMap<>();
    static final Map<String, Map<String, Map<String, Object>>> tables = new HashMap<>();
    public static final Properties settings = new Properties();
    static final Map<Integer, Map<String, Object>> sessions = new HashMap<>();
    static int lastHandle = 1000;

    static {
        String file = System.getProperty("sajs.host.settings", "stubs/host.properties");
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            settings.load(r);
        } catch (Exception e) {
            System.out.println("Host stand-in: no settings file " + file + " (" + e + ")");
        }
        Sessions.register();
        Users.register();
        Library.register();
        Servers.register();
        Storage.register();
    }

    private Host() {
    }

    /** Called by the JNI bridge for every native method. */
    public static synchronized Object call(String cls, String method, Object self, Object[] args) {
        boolean hasCode = field(self.getClass(), "errorCode") != null;
        if (hasCode)
            set(self, "errorCode", 0);
        try {
            Call c = calls.get(cls + "." + method);
            if (c == null)
                throw new Fail(NOT_SUPPORTED);
            c.run(self, args);
            return 0;
        } catch (Fail f) {
            if (hasCode)
                set(self, "errorCode", f.code);
            return f.code;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void on(String key, Call c) {
        calls.put(key, c);
    }

    /** Registers a handler that first checks the library session, the native's first argument. */
    public static void job(String key, Job j) {
        on(key, (o, a) -> {
            session(a[0]);
            j.run(o, a);
            return null;
        });
    }

    public static String message(int code) {
        return messages.getOrDefault(code, "Error " + code + ".");
    }

    // ---- the caller's fields, by name ----

    static Field field(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    static Field need(Object o, String name) {
        Field f = field(o.getClass(), name);
        if (f == null)
            throw new IllegalArgumentException(o.getClass().getName() + " has no field " + name);
        return f;
    }

    public static Object get(Object o, String name) {
        try {
            return need(o, name).get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String str(Object o, String name) {
        Object v = get(o, name);
        return v == null ? null : v.toString();
    }

    public static int num(Object o, String name) {
        return toInt(get(o, name));
    }

    public static int toInt(Object v) {
        if (v instanceof Number)
            return ((Number) v).intValue();
        if (v instanceof Boolean)
            return (Boolean) v ? 1 : 0;
        if (v == null || v.toString().trim().isEmpty())
            return 0;
        return Integer.parseInt(v.toString().trim());
    }

    /** Sets a field, converting the value to the field's type. */
    public static void set(Object o, String name, Object v) {
        Field f = need(o, name);
        Class<?> t = f.getType();
        try {
            if (t == int.class)
                f.setInt(o, toInt(v));
            else if (t == short.class)
                f.setShort(o, (short) toInt(v));
            else if (t == long.class)
                f.setLong(o, v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString().trim()));
            else if (t == double.class)
                f.setDouble(o, v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString().trim()));
            else if (t == boolean.class)
                f.setBoolean(o, v instanceof Boolean ? (Boolean) v : toInt(v) != 0);
            else if (t == String.class)
                f.set(o, v == null ? null : v.toString());
            else
                f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls one of the caller's callbacks (a public no-argument method). */
    public static void callback(Object o, String method) {
        try {
            java.lang.reflect.Method m = o.getClass().getMethod(method);
            m.invoke(o);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the fields given as name, value pairs, then calls the callback. */
    public static void row(Object o, String callback, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2)
            set(o, (String) pairs[i], pairs[i + 1]);
        callback(o, callback);
    }

    /** A record of the named fields of the caller, copied by name. */
    public static Map<String, Object> take(Object o, String... names) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String n : names)
            r.put(n, get(o, n));
        return r;
    }

    /** Copies the named entries of a record to the caller's fields of the same names. */
    public static void give(Object o, Map<String, Object> r, String... names) {
        for (String n : names)
            set(o, n, r.get(n));
    }

    // ---- the host's data ----

    /** A table of records by key, created empty on first use. */
    public static Map<String, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public static Map<String, Object> find(String table, String key) {
        Map<String, Object> r = key == null ? null : table(table).get(key);
        if (r == null)
            throw new Fail(NOT_FOUND);
        return r;
    }

    public static void add(String table, String key, Map<String, Object> r) {
        if (key == null || key.isEmpty())
            throw new Fail(BAD_VALUE);
        if (table(table).containsKey(key))
            throw new Fail(EXISTS);
        table(table).put(key, r);
    }

    public static void remove(String table, String key) {
        find(table, key);
        table(table).remove(key);
    }

    /** A new session or handle number. */
    public static int newHandle() {
        return ++lastHandle;
    }

    /** The record of an open library session (or of an object-server handle). */
    public static Map<String, Object> session(Object number) {
        Map<String, Object> s = sessions.get(toInt(number));
        if (s == null)
            throw new Fail(UNKNOWN_SESSION);
        return s;
    }

    public static String setting(String key, String def) {
        return settings.getProperty(key, def).trim();
    }

    /** A list setting: items split on commas, each item's parts on colons. */
    public static List<String[]> list(String key) {
        List<String[]> l = new ArrayList<>();
        for (String item : setting(key, "").split(","))
            if (!item.trim().isEmpty())
                l.add(item.trim().split("\\s*:\\s*", -1));
        return l;
    }

    /** A new record from name, value pairs. */
    public static Map<String, Object> rec(Object... pairs) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2)
            r.put((String) pairs[i], pairs[i + 1]);
        return r;
    }
}
