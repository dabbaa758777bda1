package host;

import static host.Host.*;

import java.util.Map;

/**
 * Stand-in host, library server: logon, logoff, the library servers and the error texts; also
 * the seeds from the settings that the other areas share (users, languages,
 * access lists, object servers and their collections).
 */
final class Sessions {
    static final String[] RIGHTS = {"saUSERID", "saUSERGROUPS", "saPRIVSET", "saACCESSLIST", "saATTRS",
        "saCLASS", "saVIEW", "saCC", "saWORKBASKET", "saWORKFLOW", "saSMS", "saLIBSERV", "saSEARCH",
        "saLICENSE", "saLANGUAGE", "saOBJSERVER"};

    private Sessions() {
    }

    static void register() {
        seed();
        on("SajsErrorMsg.APIGetErrorMessage", (o, a) -> {
            set(o, "ErrorMsg", message(toInt(a[0])));
            return null;
        });
        on("SajsAPISAInit.SAInit", (o, a) -> null);
        on("SajsAPILibServerList.APIGetLibName", (o, a) -> {
            for (String[] s : list("library.servers")) {
                row(o, "addServerName", "Buffer", s[0]);
                row(o, "addServerType", "Buffer", s.length > 1 ? s[1] : "");
            }
            return null;
        });
        on("SajsAPILogon.APILogon", (o, a) -> {
            Map<String, Object> user = logon(o, str(o, "libName"), str(o, "userID"), str(o, "password"), true);
            String newPassword = str(o, "newPassword");
            if (newPassword != null && !newPassword.isEmpty())
                user.put("user_password", newPassword);
            Map<String, Object> s = sessions.get(num(o, "session"));
            set(o, "LanguageCode", s.get("language"));
            String[] rights = setting("admin.privset", "").equals(user.get("user_privilege_name"))
                ? setting("admin.rights", "").split("\\s*,\\s*") : new String[0];
            for (int i = 0; i < RIGHTS.length; i++)
                set(o, RIGHTS[i], i < rights.length ? rights[i] : "0");
            return null;
        });
        on("SajsAPILibLogoff.SALogoff", (o, a) -> {
            session(a[0]);
            sessions.remove(toInt(a[0]));
            return null;
        });
    }

    /**
     * Checks a logon to a library server (the password as the caller gives it, encrypted or
     * plain), opens a session, sets the caller's session field and answers the user's record.
     */
    static Map<String, Object> logon(Object self, String libName, String userId, String password, boolean encrypted) {
        Map<String, Object> user = logon(libName, userId, encrypted ? password : cmnEncrypt(password));
        int handle = newHandle();
        sessions.put(handle, rec("user", userId, "libName", libName,
            "workstation", Thread.currentThread().getName(), "language", setting("admin.language", "ENU")));
        set(self, "session", handle);
        return user;
    }

    private static Map<String, Object> logon(String libName, String userId, String encrypted) {
        boolean known = false;
        for (String[] s : list("library.servers"))
            known |= s[0].equalsIgnoreCase(libName);
        if (!known)
            throw new Fail(NOT_FOUND);
        Map<String, Object> user = userId == null ? null : table("users").get(userId);
        if (user == null || !cmnEncrypt((String) user.get("user_password")).equals(encrypted))
            throw new Fail(WRONG_PASSWORD);
        return user;
    }

    /** The project's own SajsENdescrypt.CmnEncrypt, which the callers use before a logon. */
    static String cmnEncrypt(String s) {
        try {
            return (String) Class.forName("SajsENdescrypt").getMethod("CmnEncrypt", String.class).invoke(null, s);
        } catch (Exception e) {
            throw new Fail(WRONG_PASSWORD);
        }
    }

    static void seed() {
        String admin = setting("admin.user", "ADMIN");
        table("users").put(admin, rec("user_id", admin, "user_password", setting("admin.password", ""),
            "user_privilege_name", setting("admin.privset", ""),
            "user_default_object_server", setting("object.server", ""),
            "user_default_collection", setting("object.server.collection", "")));
        for (String[] l : list("languages"))
            table("languages").put(l[1], rec("langName", l[0], "codeName", l[1]));
        for (String[] l : list("access.lists"))
            table("accesslists").put(l[0], rec("szAccessName", l[0], "szAccessDescription", l.length > 1 ? l[1] : "",
                "rows", new java.util.ArrayList<Map<String, Object>>()));
        String obs = setting("object.server", "");
        if (!obs.isEmpty()) {
            table("objectservers").put(obs, rec("Name", obs, "HostName", setting("object.server.host", "localhost"),
                "PortNumber", toInt(setting("object.server.port", "0")), "Platform", setting("object.server.platform", ""),
                "Protocol", 0, "LanCache", 0, "transactionID", setting("object.server.transaction", ""),
                "CICStransactionID", setting("object.server.cics.transaction", ""),
                "LogicalUnitName", setting("object.server.logical.unit", "")));
            // its SMS and UT companions, under the names SajsAPIOSGetInfo asks for
            table("smsservers").put(obs + "ADMIN", rec("SMStransactionID", setting("object.server.sms.transaction", ""),
                "SMSCICStransactionID", setting("object.server.sms.cics.transaction", "")));
            table("utservers").put(obs + ".REXE", rec("UTtransactionID", setting("object.server.ut.transaction", ""),
                "UTCICStransactionID", setting("object.server.ut.cics.transaction", "")));
            String coll = setting("object.server.collection", "");
            if (!coll.isEmpty())
                table("collections").put(obs + "/" + coll, rec("obsName", obs, "collName", coll));
        }
    }
}
