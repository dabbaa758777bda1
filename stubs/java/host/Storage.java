package host;

import static host.Host.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the content manager host: its object servers' storage management
 * (SMS). An object-server logon gives a handle; every other call names it (hLBOS) and works on
 * that server's data: tables "server/kind" of records by name (storage groups, storage classes,
 * volumes, device managers, configurations, staging areas, media archives) and a set of links
 * (storage group, entity type, name) between a storage group and its volumes and storage classes,
 * queried from either side. The seeded object server gets its data from the settings.
 */
final class Storage {
    /** The tables of the SMS entity types (2 storage group, 3 storage class, 4 volume, ...). */
    static final String[] KIND = {null, null, "groups", "classes", "volumes", "devmgrs", null, "configs"};
    static final String[] FLAGS = {"Attributes", "bMedia", "bAdsm", "bVolume", "bFileSystem"};
    static final String[] VOL = {"EntityName", "Label", "MountPoint", "Path", "StorageClassName", "ucStatus", "dSize",
        "usNumSubDirs", "usMediaType"};
    static final String[] STAGE = {"StagingName", "usID", "dSize", "dSpaceUsed", "usPercentStart", "usPercentStop"};
    static final String[] CONFIG = {"szConfigName", "szConfigDescription", "usMaxProcess", "lLibraryReceiveTimeout",
        "lClientReceiveTimeout", "lPurgerTimeout", "lMountTimeout", "usPurgerCycle", "usMigratorCycle",
        "usDestagerCycle", "usStagerBatchSize", "usMigratorBatchSize", "usCtlMaxListBoxMsgs", "bMediaConfig",
        "bMPurgerEnable", "usMPurgerCycle", "bMDestagerEnable", "usMDestagerCycle", "usMStageBatchSize",
        "migScheduleHr", "migScheduleMins", "migScheduleMinutes"};

    /** Object-server handles: handle → object-server name. */
    static final Map<Integer, String> handles = new HashMap<>();
    /** Per object server, the links (storage group, entity type 3 or 4, name). */
    static final Map<String, Set<List<Object>>> links = new HashMap<>();

    private Storage() {
    }

    static void register() {
        seed();
        on("SajsSMSAPILogon.SMSLogon", (o, a) -> {
            String obs = str(o, "ServName");
            find("objectservers", obs);
            String[] user = list("sms.user").get(0);
            if (!user[0].equals(str(o, "UserID")) || !user[1].equals(str(o, "Password")))
                throw new Fail(WRONG_PASSWORD);
            int handle = newHandle();
            handles.put(handle, obs);
            set(o, "hLBOS", handle);
            String[] flags = setting("sms.flags", "").split("\\s*,\\s*");
            for (int i = 0; i < FLAGS.length; i++)
                set(o, FLAGS[i], i < flags.length ? flags[i] : "0");
            return null;
        });
        on("SajsSMSAPILogoff.SMSLogoff", (o, a) -> {
            obs(o);
            handles.remove(num(o, "hLBOS"));
            return null;
        });
        on("SajsSMSAPIVolumeList.SMSVolumeList", lister("volumes", "addVolumeList", "EntityName"));
        on("SajsSMSAPILabelList.SMSLabelList", lister("volumes", "addLabelList", "Label"));
        on("SajsSMSAPIMediaArchiveList.SMSMediaArchiveList", lister("archives", "addMediaArchiveList", "EntityName"));
        on("SajsSMSAPIEntityList.SMSEntityList", (o, a) -> {
            int type = num(o, "smsEntityType");
            for (String name : table(t(o, type)).keySet())
                row(o, "addEntity", "Buffer", name, "typeBuffer", type);
            return null;
        });
        on("SajsSMSAPIDriveInfo.SMSDriveInfo", (o, a) -> {
            set(o, "driveInfo", table("smsdrives").getOrDefault(obs(o), rec("driveInfo", 0)).get("driveInfo"));
            return null;
        });

        // volumes: queried and updated as volumes, created and deleted as ADSM volumes
        on("SajsSMSAPIEntityVolume.SMSQueryVolume", (o, a) -> {
            give(o, find(t(o, 4), str(o, "EntityName")), VOL);
            return null;
        });
        on("SajsSMSAPIEntityVolume.SMSUpdateVolume", (o, a) -> {
            String name = str(o, "EntityName"), label = str(o, "Label");
            Map<String, Object> v = find(t(o, 4), name);
            find(t(o, 3), str(o, "StorageClassName"));
            rename(t(o, 4), name, label, v);
            if (!label.equals(name))
                for (List<Object> l : new ArrayList<>(links(o)))
                    if (l.get(1).equals(4) && l.get(2).equals(name) && links(o).remove(l))
                        links(o).add(Arrays.asList(l.get(0), 4, label));
            v.putAll(take(o, "Label", "StorageClassName", "ucStatus", "usNumSubDirs"));
            v.put("EntityName", label);
            return null;
        });
        on("SajsSMSAPIEntityADSM.SMSCreateADSM", (o, a) -> {
            find(t(o, 3), str(o, "StorageClassName"));
            add(t(o, 4), str(o, "EntityName"), take(o, VOL));
            return null;
        });
        on("SajsSMSAPIEntityADSM.SMSDeleteADSM", (o, a) -> {
            delete(o, 4, str(o, "EntityName"));
            return null;
        });
        crud("SajsSMSAPIEntityStorageGroup", "StorageGroup", 2, "StorageGrpName", "usStgGrpType");
        crud("SajsSMSAPIEntityDeviceManager", "DeviceManager", 5, "DevMgName", "DevMgDescription", "DevParameters",
            "lDevDriveList", "usDevMgrType", "bDevEnable");
        crud("SajsSMSAPIEntityConfiguration", "Configuration", 7, CONFIG);

        // the staging area: one per server, updated by its name
        on("SajsSMSAPIEntityStagingArea.SMSQueryStagingArea", (o, a) -> {
            Map<String, Map<String, Object>> areas = table(t(o, "staging"));
            if (areas.isEmpty())
                throw new Fail(NOT_FOUND);
            give(o, areas.values().iterator().next(), STAGE);
            return null;
        });
        on("SajsSMSAPIEntityStagingArea.SMSUpdateStagingArea", (o, a) -> {
            Map<String, Object> s = find(t(o, "staging"), str(o, "EntityName"));
            rename(t(o, "staging"), str(o, "EntityName"), str(o, "StagingName"), s);
            s.putAll(take(o, STAGE));
            return null;
        });

        // links of a storage group to volumes and storage classes
        on("SajsSMSAPIAssociateEntity.SMSAssociateEntity", (o, a) -> {
            if (!links(o).add(link(o)))
                throw new Fail(ALREADY_ASSOCIATED);
            return null;
        });
        on("SajsSMSAPIDisassociateEntity.SMSDisassociateEntity", (o, a) -> {
            List<Object> l = link(o);
            if (!links(o).contains(l))
                throw new Fail(NOT_FOUND);
            if (l.get(1).equals(3)) // a storage class that another volume of the group still needs stays
                for (List<Object> v : links(o))
                    if (v.get(0).equals(l.get(0)) && v.get(1).equals(4)
                        && l.get(2).equals(table(t(o, 4)).getOrDefault(v.get(2), rec()).get("StorageClassName")))
                        throw new Fail(ENTITY_ASSOCIATED);
            links(o).remove(l);
            return null;
        });
        on("SajsSMSAPIQueryAssociateEntity.SMSQueryAssociateEntity", (o, a) -> {
            int type = num(o, "smsEntityType"), other = num(o, "smsAssociatedEntityType");
            String name = str(o, "EntityName");
            find(t(o, type), name);
            for (List<Object> l : links(o))
                if (type == 2 && l.get(0).equals(name) && l.get(1).equals(other))
                    row(o, "addAssociateEntity", "Buffer", l.get(2));
                else if (other == 2 && l.get(1).equals(type) && l.get(2).equals(name))
                    row(o, "addAssociateEntity", "Buffer", l.get(0));
            return null;
        });
    }

    /** The object server of the caller's handle (hLBOS). */
    static String obs(Object o) {
        String obs = handles.get(num(o, "hLBOS"));
        if (obs == null)
            throw new Fail(UNKNOWN_SESSION);
        return obs;
    }

    /** The name of a table of the caller's object server. */
    static String t(Object o, String kind) {
        return obs(o) + "/" + kind;
    }

    static String t(Object o, int type) {
        if (type < 0 || type >= KIND.length || KIND[type] == null)
            throw new Fail(BAD_VALUE);
        return t(o, KIND[type]);
    }

    static Set<List<Object>> links(Object o) {
        return links.computeIfAbsent(obs(o), k -> new LinkedHashSet<>());
    }

    /** The link that an associate or disassociate call names: a known group and a known class or volume. */
    static List<Object> link(Object o) {
        int type = num(o, "smsEntityType"), other = num(o, "smsAssociateEntityType");
        if (type != 2 || other != 3 && other != 4)
            throw new Fail(BAD_VALUE);
        String group = str(o, "EntityName"), name = str(o, "AssociateEntityName");
        find(t(o, 2), group);
        find(t(o, other), name);
        return Arrays.asList(group, other, name);
    }

    /** Deletes an entity with its links. */
    static void delete(Object o, int type, String name) {
        remove(t(o, type), name);
        links(o).removeIf(l -> type == 2 ? l.get(0).equals(name) : l.get(1).equals(type) && l.get(2).equals(name));
    }

    /** Files a record under a new name. */
    static void rename(String table, String from, String to, Map<String, Object> r) {
        if (!from.equals(to)) {
            add(table, to, r);
            table(table).remove(from);
        }
    }

    /** A name-and-type list of one table's records. */
    static Call lister(String kind, String callback, String nameField) {
        return (o, a) -> {
            for (Map<String, Object> r : table(t(o, kind)).values())
                row(o, callback, "Buffer", r.get(nameField), "typeBuffer", r.get("usMediaType"));
            return null;
        };
    }

    /** Create, query, update and delete of an entity type whose records hold the given fields. */
    static void crud(String cls, String noun, int type, String... fields) {
        on(cls + ".SMSCreate" + noun, (o, a) -> {
            add(t(o, type), str(o, "EntityName"), take(o, fields));
            return null;
        });
        on(cls + ".SMSQuery" + noun, (o, a) -> {
            give(o, find(t(o, type), str(o, "EntityName")), fields);
            return null;
        });
        on(cls + ".SMSUpdate" + noun, (o, a) -> {
            find(t(o, type), str(o, "EntityName")).putAll(take(o, fields));
            return null;
        });
        on(cls + ".SMSDelete" + noun, (o, a) -> {
            delete(o, type, str(o, "EntityName"));
            return null;
        });
    }

    static void seed() {
        String obs = setting("object.server", "");
        if (obs.isEmpty())
            return;
        for (String[] c : list("sms.classes"))
            table(obs + "/classes").put(c[0], rec("StorageClassName", c[0]));
        for (String[] v : list("sms.volumes"))
            table(obs + "/volumes").put(v[0], rec("EntityName", v[0], "Label", v[0], "MountPoint", "", "Path", "",
                "StorageClassName", v[1], "ucStatus", v[2], "dSize", Double.parseDouble(v[3]), "usNumSubDirs", 1,
                "usMediaType", toInt(v[4])));
        for (String[] m : list("sms.media.archives"))
            table(obs + "/archives").put(m[0], rec("EntityName", m[0], "usMediaType", toInt(m[1])));
        for (String[] s : list("sms.staging"))
            table(obs + "/staging").put(s[0], rec("StagingName", s[0], "usID", 1, "dSize", Double.parseDouble(s[1]),
                "dSpaceUsed", Double.parseDouble(s[2]), "usPercentStart", toInt(s[3]), "usPercentStop", toInt(s[4])));
        table("smsdrives").put(obs, rec("driveInfo", toInt(setting("sms.drives", "0"))));
    }
}
