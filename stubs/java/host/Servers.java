package host;

import static host.Host.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the content manager host, library server: its configurations, the
 * object-server definitions (with their SMS and UT companions) and collections, workbaskets and
 * workflows (an ordered list of workbaskets).
 */
final class Servers {
    /** APICreateLibServerConfig's arguments after the session; APIModifyLibServerConfig swaps LanCache and hostSecurity. */
    static final String[] CREATE_LS = {"Name", "AccessListName", "MaxLogonAttempts", "PasswdDuration", "LogonChoice",
        "MaxProcesses", "ClientTimeout", "ObjservTimeout", "DBCodepage", "SearchCaseChoice", "LanguageCode", "TablePrefix",
        "CheckoutMin", "CheckoutMax", "RecDelete", "DBUpdate", "StoreTableMem", "maxColums", "maxRows",
        "maxQueriesBeforeRegenerate", "allowDynQuery", "maxDynQueries", "OwnerEnabled", "publicAccessEnabled",
        "AccessListChoice", "DefObjServChoice", "LanCache", "hostSecurity", "OpenSQLEnabled"};
    static final String[] MODIFY_LS = CREATE_LS.clone();
    static {
        MODIFY_LS[26] = "hostSecurity";
        MODIFY_LS[27] = "LanCache";
    }
    static final String[] OBS = {"HostName", "transactionID", "CICStransactionID", "LogicalUnitName", "LanCache",
        "Protocol", "PortNumber", "Platform"};
    static final String[] SMS = {"SMStransactionID", "SMSCICStransactionID", "smsPortnumber", "smsProtocol"};
    static final String[] UT = {"UTtransactionID", "UTCICStransactionID", "utPortnumber", "utProtocol"};
    static final String[] WB = {"ACListName", "RemoveAfterIndex", "SystemControl", "Overload", "UserExitFunction",
        "DynamicLinkLibrary", "NumberOfItems"};
    static int lastId;

    private Servers() {
    }

    static void register() {
        configurations();
        objectServers();
        collections();
        workbaskets();
        workflows();
    }

    static void configurations() {
        job("SajsAPILSNewInit.APILSGetAccessLanguageList", (o, a) -> {
            choices(o);
        });
        job("SajsAPILSCreate.APICreateLibServerConfig", (o, a) -> {
            add("lsconfigs", (String) a[1], config(args(a, CREATE_LS)));
        });
        job("SajsAPILSConfigModify.APIModifyLibServerConfig", (o, a) -> {
            find("lsconfigs", (String) a[1]).putAll(config(args(a, MODIFY_LS)));
        });
        job("SajsAPILSConfigGetInfo.APIGetInfoLibServerConfig", (o, a) -> {
            give(o, find("lsconfigs", (String) a[1]), Arrays.copyOfRange(CREATE_LS, 1, CREATE_LS.length));
            set(o, "ControlDB2", setting("database.control.db2", "0"));
            choices(o);
        });
        job("SajsAPILSConfigList.APIGetLSConfigList", (o, a) -> names(o, "addLSConfigList", "lsconfigs"));
        job("SajsAPILSConfigDelete.APIDeleteLSConfig", (o, a) -> {
            remove("lsconfigs", (String) a[1]);
        });
        job("SajsAPILSDatabase.APIGetInfoLibServerDatabase", (o, a) -> {
            set(o, "OpenSQLEnabled", setting("database.open.sql", "0"));
            set(o, "ControlDB2", setting("database.control.db2", "0"));
        });
    }

    /** A configuration names an access list and a language that the library server has. */
    static Map<String, Object> config(Map<String, Object> r) {
        find("accesslists", (String) r.get("AccessListName"));
        find("languages", (String) r.get("LanguageCode"));
        return r;
    }

    /** The choices of a configuration: the access lists and the language codes. */
    static void choices(Object o) {
        for (String name : table("accesslists").keySet())
            row(o, "addAccessList", "Buffer", name);
        for (String code : table("languages").keySet())
            row(o, "addLanguageList", "Buffer", code);
    }

    static void objectServers() {
        job("SajsAPIOBJServer.APICreateObjServer", (o, a) -> {
            Map<String, Object> r = args(a, "Name", "HostName", "PortNumber", "Platform", "Protocol", "LanCache");
            r.putAll(take(o, "transactionID", "LogicalUnitName", "CICStransactionID"));
            if (num(o, "modify_flag") != 0)
                find("objectservers", (String) a[1]).putAll(r);
            else
                add("objectservers", (String) a[1], r);
        });
        job("SajsAPIOSGetInfo.APIGetInfoObjServer", (o, a) -> {
            give(o, find("objectservers", (String) a[1]), OBS);
            companion(o, "smsservers", a[2], SMS);
            companion(o, "utservers", a[3], UT);
        });
        job("SajsAPIOSDelete.APIDeleteObjServer", (o, a) -> {
            remove("objectservers", (String) a[1]);
            table("collections").values().removeIf(c -> a[1].equals(c.get("obsName")));
        });
        job("SajsAPIListObjServ.APIListObjServ", (o, a) -> {
            for (Map<String, Object> s : table("objectservers").values())
                row(o, "addListObjServ", "Buffer", s.get("Name"), "usServerID", id(s));
        });
        job("SajsAPIObjectServerList.APIGetObjectServerList", (o, a) -> {
            List<String> textSearch = Arrays.asList(setting("text.search.servers", "").split("\\s*,\\s*"));
            set(o, "size", table("objectservers").size());
            for (Map<String, Object> s : table("objectservers").values()) {
                row(o, "addObjectServer", "Buffer", s.get("Name"));
                row(o, "addObjectServerType", "Buffer", s.get("Platform"));
                row(o, "addSupportTextSearch", "Temp", textSearch.contains(s.get("Name")));
            }
        });
        job("SajsAPISMSServer.APICreateSMSServer", (o, a) -> companion(o, a, "smsservers", "SMS", "sms"));
        job("SajsAPIUTServer.APICreateUTServer", (o, a) -> companion(o, a, "utservers", "UT", "ut"));
    }

    /** Defines an SMS or UT server: (session, name, host, port, platform, protocol) and its two IDs. */
    static void companion(Object o, Object[] a, String table, String upper, String lower) {
        Map<String, Object> r = args(a, upper + "Name", "HostName", lower + "Portnumber", "Platform", lower + "Protocol");
        r.putAll(take(o, upper + "transactionID", upper + "CICStransactionID"));
        add(table, (String) a[1], r);
    }

    /** Gives the fields of an SMS or UT server definition, when there is one of that name. */
    static void companion(Object o, String table, Object name, String[] fields) {
        Map<String, Object> r = table(table).get((String) name);
        if (r != null)
            give(o, r, fields);
    }

    static void collections() {
        // new_delete_modify: 0 new, 1 delete, 2 modify (a collection has no field beyond its name, so it only has to exist)
        job("SajsAPIDefineOBSCollection.APIDefineOBSCollection", (o, a) -> {
            String obs = str(o, "obsName"), key = obs + "/" + str(o, "collName");
            int op = num(o, "new_delete_modify");
            find("objectservers", obs);
            if (op == 0)
                add("collections", key, take(o, "obsName", "collName"));
            else if (op == 1)
                remove("collections", key);
            else if (op == 2)
                find("collections", key);
            else
                throw new Fail(BAD_VALUE);
        });
        job("SajsAPIOBSCollection.APIGetOBSCollection", (o, a) -> {
            for (Map<String, Object> c : collections(str(o, "obsName")))
                row(o, "addOBSCollection", "Buffer", c.get("collName"));
        });
        job("SajsAPIListObjServColl.APIListObjServColl", (o, a) -> {
            for (Map<String, Object> c : collections(str(o, "szObjServName")))
                collectionRow(o, c);
        });
        job("SajsAPIListObjServColl1.APIListObjServColl1", (o, a) -> {
            set(o, "NumberObjServ", table("objectservers").size());
            for (Map<String, Object> s : table("objectservers").values()) {
                List<Map<String, Object>> colls = collections((String) s.get("Name"));
                row(o, "addObjServName", "szObjServName", s.get("Name"), "ObjServCode", id(s));
                row(o, "addCollCounter", "NumberCollection", colls.size());
                for (Map<String, Object> c : colls)
                    collectionRow(o, c);
            }
        });
    }

    /** The collections of a known object server. */
    static List<Map<String, Object>> collections(String obs) {
        find("objectservers", obs);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : table("collections").values())
            if (obs.equals(c.get("obsName")))
                l.add(c);
        return l;
    }

    static void collectionRow(Object o, Map<String, Object> c) {
        row(o, "addObjServColl", "Buffer", c.get("collName"),
            "sSMSObjServCode", id(find("objectservers", (String) c.get("obsName"))), "sSMSCollCode", id(c));
    }

    static void workbaskets() {
        job("SajsAPIWBNewInit.APIGetAccessList", (o, a) -> names(o, "addAccessList", "accesslists"));
        job("SajsAPIWBCreate.APICreateWorkbasket", (o, a) -> {
            Map<String, Object> r = args(a, "WBName", "RemoveAfterIndex", "SystemControl", "Overload", "ACListName",
                "UserExitFunction", "DynamicLinkLibrary");
            find("accesslists", (String) r.get("ACListName"));
            r.put("NumberOfItems", 0);
            add("workbaskets", (String) a[1], item(r));
        });
        job("SajsAPIWBModify.APIModifyWorkbasket", (o, a) -> {
            Map<String, Object> r = args(a, "WBName", "NewName", "RemoveAfterIndex", "SystemControl", "Overload",
                "ACListName", "UserExitFunction", "DynamicLinkLibrary");
            find("accesslists", (String) r.get("ACListName"));
            Map<String, Object> wb = rename("workbaskets", "WBName", (String) a[1], (String) r.remove("NewName"));
            r.remove("WBName");
            wb.putAll(r);
        });
        job("SajsAPIWBGetInfo.APIGetWorkBasketInfo", (o, a) -> {
            Map<String, Object> wb = find("workbaskets", (String) a[1]);
            give(o, wb, WB);
            // the one exit a workbasket has goes out in both exit/library pairs of the reply
            set(o, "UserFunc", wb.get("UserExitFunction"));
            set(o, "DynamicLib", wb.get("DynamicLinkLibrary"));
            names(o, "addAccessList", "accesslists");
        });
        job("SajsAPIWBDelete.APIDeleteWorkbasket", (o, a) -> delete("workbaskets", (String) a[1], false));
        job("SajsAPIDeleteWorkBasket.APIDeleteWorkBasket", (o, a) -> delete("workbaskets", str(o, "szWorkBasketId"), true));
        job("SajsAPIWorkbasketList.APIGetWorkbasketName", (o, a) -> names(o, "addWorkbasketName", "workbaskets"));
        job("SajsAPIListWorkBaskets.APIListWorkBaskets", (o, a) -> items(o, "addListWorkBaskets", "workbaskets"));
    }

    static void workflows() {
        job("SajsAPIWFNewInit.APIGetWorkbasketName", (o, a) -> {
            names(o, "addWorkbasketName", "workbaskets");
            names(o, "addAccessList", "accesslists");
        });
        job("SajsAPIWFCreate.APICreateWorkflow", (o, a) -> {
            find("accesslists", (String) a[5]);
            List<Object> route = new ArrayList<>();
            for (String wb : Arrays.copyOf((String[]) a[3], toInt(a[4])))
                route.add(find("workbaskets", wb).get("itemID"));
            add("workflows", (String) a[1], item(rec("WFName", a[1], "cmdHistory", a[2], "ACListName", a[5], "route", route)));
        });
        job("SajsAPIWFModify.APIModifyWorkflow", (o, a) -> {
            rename("workflows", "WFName", (String) a[1], (String) a[2]).put("cmdHistory", a[3]);
        });
        job("SajsAPIWFGetInfo.APIGetWorkFlowInfo", (o, a) -> {
            Map<String, Object> wf = find("workflows", (String) a[1]);
            give(o, wf, "cmdHistory", "ACListName");
            names(o, "addWorkbasketName", "workbaskets");
            names(o, "addAccessList", "accesslists");
            // the route is its workbaskets' item IDs (a deleted one drops out); the reply reverses the
            // order of the calls, so they go last first and the reply shows the route in order
            List<Object> route = new ArrayList<>((List<?>) wf.get("route"));
            Collections.reverse(route);
            for (Object id : route)
                for (Map<String, Object> wb : table("workbaskets").values())
                    if (id.equals(wb.get("itemID")))
                        row(o, "addAssignedBaskets", "Buffer", wb.get("WBName"));
        });
        job("SajsAPIWFDelete.APIDeleteWorkflow", (o, a) -> delete("workflows", (String) a[1], false));
        job("SajsAPIDeleteWorkFlow.APIDeleteWorkFlow", (o, a) -> delete("workflows", str(o, "szWorkFlowId"), true));
        job("SajsAPIWorkflowList.APIGetWorkflowList", (o, a) -> names(o, "addWorkflowList", "workflows"));
        job("SajsAPIListWorkFlows.APIListWorkFlows", (o, a) -> items(o, "addListWorkFlows", "workflows"));
    }

    // ---- helpers ----

    /** A record of a native's arguments after the session, by the given names. */
    static Map<String, Object> args(Object[] a, String... names) {
        Map<String, Object> r = rec();
        for (int i = 0; i < names.length; i++)
            r.put(names[i], a[i + 1]);
        return r;
    }

    /** The number of a server or collection, given on first use and kept in its record. */
    static int id(Map<String, Object> r) {
        return (Integer) r.computeIfAbsent("id", k -> ++lastId);
    }

    /** A workbasket or workflow gets an item ID of its own, which a rename keeps. */
    static Map<String, Object> item(Map<String, Object> r) {
        r.put("itemID", String.valueOf(++lastId));
        return r;
    }

    /** The name of the workbasket or workflow with that item ID. */
    static String byItem(String table, String itemID) {
        for (Map.Entry<String, Map<String, Object>> e : table(table).entrySet())
            if (e.getValue().get("itemID").equals(itemID))
                return e.getKey();
        throw new Fail(NOT_FOUND);
    }

    /** Sets Buffer to each key of a table and calls the callback. */
    static void names(Object o, String callback, String table) {
        for (String name : table(table).keySet())
            row(o, callback, "Buffer", name);
    }

    /** Lists item ID, name and StructSize (the size of the item's record: its number of fields). */
    static void items(Object o, String callback, String table) {
        for (Map.Entry<String, Map<String, Object>> e : table(table).entrySet())
            row(o, callback, "Buffer", e.getValue().get("itemID"), "Buffer1", e.getKey(), "StructSize", e.getValue().size());
    }

    /** Deletes a workbasket or workflow by its name or by its item ID. */
    static void delete(String table, String key, boolean itemID) {
        remove(table, itemID ? byItem(table, key) : key);
    }

    /** A record found by name; renamed when a new name is given (not empty, not the same). */
    static Map<String, Object> rename(String table, String nameField, String name, String newName) {
        Map<String, Object> r = find(table, name);
        if (newName != null && !newName.isEmpty() && !newName.equals(name)) {
            add(table, newName, r);
            table(table).remove(name);
            r.put(nameField, newName);
        }
        return r;
    }
}
