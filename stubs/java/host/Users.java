/*
 * Registers in-memory handlers for the user, group, privilege-set, access-list, licence and
 * batch-logon calls: register first seeds privilege sets and groups from Host's lists, then each
 * section binds native call names to lambdas that read and write the caller's fields through
 * Host's table, find, add and row helpers. A licence session number maps to a library session in
 * the licences table, and licenceJob switches to that session before running the body, failing
 * with UNKNOWN_SESSION when the number is not there.
 */
package host;

import static host.Host.*;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in host, part of the stand-in for the content manager host (its library server): users,
 * groups, privilege sets, access lists, the licence and the batch callers' logon. Tables: "users"
 * (seeded by Sessions), "groups" (group_name, members = user ids), "privsets" (szPrivName,
 * szPrivDesc, szCheckBoxString, szPrivilege), "accesslists" (szAccessName, szAccessDescription,
 * rows = row records) and "licences" (licence session number → library session). A privilege
 * set's or access list's id is its place in its table (from 1). Name inputs of the list calls
 * select the names that start with them (all when empty).
 */
final class Users {
    static final String[] USER = {"user_id", "user_password", "user_privilege_name",
        "user_default_object_server", "user_default_collection"};
    static final String[] PRIV = {"szPrivName", "szPrivDesc", "szCheckBoxString", "szPrivilege"};
    static final String[] ROW = {"usPatronType", "chPatron", "chPrivName", "ulRowCommand"};
    /** The Modify* calls: native name, the one user field that it changes. */
    static final String[][] MODIFY = {{"ModifyPassword", "user_password"}, {"ModifyPrivName", "user_privilege_name"},
        {"ModifyObjServer", "user_default_object_server"}, {"ModifySMSCol", "user_default_collection"}};

    private Users() {
    }

    /** Like Host.job, for the licence calls, whose first argument is a licence session. */
    static void licenceJob(String key, Job j) {
        on(key, (o, a) -> {
            Map<String, Object> l = table("licences").get(String.valueOf(toInt(a[0])));
            if (l == null)
                throw new Fail(UNKNOWN_SESSION);
            session(l.get("nSession"));
            j.run(o, a);
            return null;
        });
    }

    static void register() {
        seed();
        users();
        groups();
        privsets();
        accessLists();
        licence();
        batch();
    }

    static void seed() {
        for (String[] p : list("privsets"))
            table("privsets").put(p[0], rec(PRIV[0], p[0], PRIV[1], part(p, 1), PRIV[2], part(p, 2), PRIV[3], part(p, 3)));
        for (String[] g : list("groups"))
            table("groups").put(g[0], rec("group_name", g[0], "members", new ArrayList<String>()));
    }

    static String part(String[] p, int i) {
        return i < p.length ? p[i] : "";
    }

    // ---- users ----

    static void users() {
        job("SajsAPIAddUser.APIAddUser", (o, a) -> addUser(o));
        job("SajsAPIDeleteUser.APIDeleteUser", (o, a) -> {
            String u = str(o, "user_name");
            remove("users", u);
            for (Map<String, Object> g : table("groups").values())
                members(g).remove(u);
        });
        job("SajsAPIModifyUserName.APIModifyUserName", (o, a) -> {
            String from = str(o, "user_id"), to = str(o, "user_new_id");
            rename("users", from, to, "user_id");
            for (Map<String, Object> g : table("groups").values())
                members(g).replaceAll(u -> u.equals(from) ? to : u);
        });
        for (String[] m : MODIFY)
            job("SajsAPI" + m[0] + ".API" + m[0], (o, a) -> {
                Map<String, Object> u = find("users", str(o, "user_id"));
                check(o, m[1]);
                u.put(m[1], str(o, m[1]));
            });
        job("SajsAPIListUser.APIGetUserList", (o, a) -> {
            List<String> names = selected("users", str(o, "user_name"));
            set(o, "nSize", names.size());
            callback(o, "allocArray");
            for (String n : names)
                row(o, "addUserList", "Buffer", n);
        });
        job("SajsAPIListGroupsOfUser.APIGetGroupsOfUser", (o, a) -> {
            String u = str(o, "user_name");
            find("users", u);
            for (Map<String, Object> g : table("groups").values())
                if (members(g).contains(u))
                    row(o, "addGroupList", "Buffer", g.get("group_name"));
        });
    }

    static void addUser(Object o) {
        for (String f : USER)
            check(o, f);
        add("users", str(o, "user_id"), take(o, USER));
    }

    /** Checks that the privilege set, object server or collection a user field names exists. */
    static void check(Object o, String field) {
        String v = str(o, field);
        boolean none = v == null || v.isEmpty();
        if (field.equals("user_privilege_name"))
            find("privsets", v);
        else if (!none && field.equals("user_default_object_server"))
            find("objectservers", v);
        else if (!none && field.equals("user_default_collection"))
            find("collections", str(o, "user_default_object_server") + "/" + v);
    }

    /** Gives a record a new key (and key field): NOT_FOUND, EXISTS. */
    static void rename(String table, String from, String to, String field) {
        Map<String, Object> r = find(table, from);
        add(table, to, r);
        table(table).remove(from);
        r.put(field, to);
    }

    /** The keys of a table that start with the prefix (all when it is null or empty). */
    static List<String> selected(String table, String prefix) {
        List<String> l = new ArrayList<>();
        for (String k : table(table).keySet())
            if (prefix == null || k.startsWith(prefix))
                l.add(k);
        return l;
    }

    /** A record's place in its table, from 1. */
    static int position(String table, String key) {
        return new ArrayList<>(table(table).keySet()).indexOf(key) + 1;
    }

    // ---- groups ----

    static void groups() {
        job("SajsAPIAddGroup.APIAddGroupList", (o, a) -> add("groups", str(o, "group_name"),
            rec("group_name", str(o, "group_name"), "members", new ArrayList<String>())));
        job("SajsAPIDeleteGroup.APIDeleteGroup", (o, a) -> remove("groups", str(o, "group_name")));
        job("SajsAPIModifyGroup.APIModifyGroup", (o, a) -> rename("groups", str(o, "group_name"), str(o, "new_group_name"), "group_name"));
        job("SajsAPIListGroup.APIGetGroupList", (o, a) -> {
            for (String g : selected("groups", str(o, "group_name")))
                row(o, "addGroupList", "buffer", g);
        });
        job("SajsAPIListUsersInGroup.APIGetUserInGroup", (o, a) -> {
            for (String u : members(find("groups", str(o, "group_name"))))
                row(o, "addUserList", "Buffer", u);
        });
        job("SajsAPIAddUserToGroup.APIAddUserToGroup", (o, a) -> join(o, "group_name", "user_name_temp"));
        job("SajsAPIAssociateUserGroup.APIAssociateUserGroup", (o, a) -> join(o, "group_name_temp", "user_name"));
        job("SajsAPIRemoveUserFromGroup.APIRemoveUserFromGroup", (o, a) -> leave(o, "group_name_temp", "user_name"));
        job("SajsAPIRemoveUserFromGroup1.APIRemoveUserFromGroup1", (o, a) -> leave(o, "group_name", "user_name"));
    }

    @SuppressWarnings("unchecked")
    static List<String> members(Map<String, Object> group) {
        return (List<String>) group.get("members");
    }

    /** Adds the user that the caller's field names to the group it names: NOT_FOUND, EXISTS. */
    static void join(Object o, String groupField, String userField) {
        List<String> m = members(find("groups", str(o, groupField)));
        String u = str(o, userField);
        find("users", u);
        if (m.contains(u))
            throw new Fail(EXISTS);
        m.add(u);
    }

    static void leave(Object o, String groupField, String userField) {
        if (!members(find("groups", str(o, groupField))).remove(str(o, userField)))
            throw new Fail(NOT_FOUND);
    }

    // ---- privilege sets ----

    static void privsets() {
        job("SajsAPICreatePrivSet.APICreatePrivSet", (o, a) -> add("privsets", str(o, "szPrivName"), take(o, PRIV)));
        job("SajsAPIDeletePrivSet.APIDeletePrivSet", (o, a) -> remove("privsets", str(o, "szPrivName")));
        job("SajsAPIListPrivSet.APIGetPrivSetList", (o, a) -> listPrivSets(o, null));
        job("SajsAPIListPrivSet2.APIGetPrivSetList", (o, a) -> listPrivSets(o, str(o, "szPrivName")));
        job("SajsAPIListPrivSet1.APIGetPrivSetList", (o, a) -> {
            String name = str(o, "szPrivName");
            give(o, find("privsets", name), PRIV[1], PRIV[2], PRIV[3]);
            set(o, "usPrivID", position("privsets", name));
        });
    }

    static void listPrivSets(Object o, String prefix) {
        for (String n : selected("privsets", prefix)) {
            row(o, "addPrivList", "Buffer", n);
            row(o, "addDescriptionList", "Buffer", table("privsets").get(n).get("szPrivDesc"));
        }
    }

    // ---- access lists ----

    static void accessLists() {
        job("SajsAPIUpdateAccessList.APIUpdateAccessList", (o, a) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int k = 0; k < num(o, "row_size"); k++) {
                callback(o, "GetAccessListData");
                find("privsets", str(o, "chPrivName"));
                Map<String, Object> r = take(o, ROW[0], ROW[1], ROW[2]);
                r.put(ROW[3], num(o, "ulRowCommandType"));
                rows.add(r);
            }
            String name = str(o, "szAccessName");
            Map<String, Object> l = table("accesslists").get(name);
            if (l == null)
                add("accesslists", name, l = rec("szAccessName", name));
            l.put("szAccessDescription", str(o, "szAccessDescription"));
            l.put("rows", rows);
        });
        job("SajsAPIListAccessLists.APIListAccessLists", (o, a) -> {
            for (Map<String, Object> l : table("accesslists").values()) {
                String name = (String) l.get("szAccessName");
                row(o, "addListAccessLists", "Buffer", name, "Buffer1", l.get("szAccessDescription"),
                    "usID", position("accesslists", name), "usRecordCount", rows(l).size());
            }
        });
        job("SajsAPIListAccessLists1.APIListAccessLists1", (o, a) -> {
            Map<String, Object> l = find("accesslists", str(o, "AccessListName"));
            set(o, "AccessDescription", l.get("szAccessDescription"));
            set(o, "usRecordCount", rows(l).size());
            int k = 0;
            for (Map<String, Object> r : rows(l)) {
                give(o, r, ROW);
                row(o, "addListAccessLists1", "ulStruct", ++k);
            }
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Map<String, Object> accessList) {
        return (List<Map<String, Object>>) accessList.get("rows");
    }

    // ---- licence ----

    static void licence() {
        on("SajsLicense.APIGetLibSessionInfo", (o, a) -> {
            session(a[0]);
            int p = newHandle();
            table("licences").put(String.valueOf(p), rec("nSession", toInt(a[0])));
            set(o, "pSession", p);
            return null;
        });
        licenceJob("SajsLicense.APIQueryLicenseInfo", (o, a) -> {
            set(o, "strMaxUsers", setting("licence.max.users", "0"));
            set(o, "strMaxLoggedOnUsers", setting("licence.max.loggedon.users", "0"));
            set(o, "strViolationDate", setting("licence.violation.date", ""));
            set(o, "ulMaxUsers", setting("licence.max.users", "0"));
        });
        licenceJob("SajsLicense.APIQueryActiveUsers", (o, a) -> {
            Set<List<Object>> patrons = new LinkedHashSet<>();
            for (Map<String, Object> s : sessions.values())
                if (s.containsKey("libName"))
                    patrons.add(List.of(s.get("user"), s.get("workstation")));
            for (List<Object> p : patrons)
                row(o, "addUserWst", "strUser", p.get(0), "strWst", p.get(1));
        });
        licenceJob("SajsLicense.APIDisconnectPatron", (o, a) -> {
            List<Object> patron = List.of(str(o, "strUser"), str(o, "strWst"));
            if (!sessions.values().removeIf(s -> s.containsKey("libName")
                && patron.equals(List.of(s.get("user"), s.get("workstation")))))
                throw new Fail(NOT_FOUND);
        });
        // a licence check: no key is ever taken
        on("SajsLicense.LibDefineLicenseKey", (o, a) -> {
            throw new Fail(REFUSED);
        });
    }

    // ---- batch callers ----

    static void batch() {
        on("SajsBatchLogonVILibServer.APILogon", (o, a) -> {
            Sessions.logon(o, str(o, "libName"), str(o, "userID"), str(o, "password"), false);
            return null;
        });
        on("SajsBatchLogoffVILibServer.LogOff", (o, a) -> {
            session(a[0]);
            sessions.remove(toInt(a[0]));
            return null;
        });
        on("SajsBatchGetLogonPassword.LogonPassword", (o, a) -> {
            Map<String, Object> admin = find("users", setting("admin.user", "ADMIN"));
            set(o, "userid", admin.get("user_id"));
            set(o, "password", admin.get("user_password"));
            return null;
        });
        job("SajsBatchCreateVIUser.APIAddUser", (o, a) -> addUser(o));
        job("SajsBatchAddUserToGroup.APIAddUserToGroup", (o, a) -> {
            for (int k = 0; k < num(o, "size"); k++) {
                callback(o, "GetGroupName");
                join(o, "group_name", "user_name_temp");
            }
        });
    }
}
