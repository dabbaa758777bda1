package host;

import static host.Host.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Part of the stand-in for the content manager host (see Host): its library server's attributes,
 * index classes with their indexes, views and item rows, the searches of those rows, content
 * classes and national languages (the shared "languages" table of Sessions). Meanings the callers
 * leave open, as chosen here:
 * - Ids of attributes, index classes and content classes count from 1, one counter per table.
 * - ulStruct, ul_struct, nStruct: a row's number in its list, from 1; a class's own ul_struct1 is its id.
 * - Names per language: creating or modifying sets the name in the definition's language; ModifyAttrName sets one language's.
 * - No request gives an attribute a description: ListAttrs answers an empty one.
 * - A view (LibCreateViewItem; LibCreateItem kind 1 writes the view usViewID of its class) has its class's name, description and names.
 * - GetIndexClassStatus: 1 once LibCreateItem has written the class's row, else 0.
 * - DefineNatLanguage new_delete_modify: 0 new, 1 delete, 2 modify (by codeName).
 * - Item rows: a class row (search index 1) holds usIndexClassID, the slots usAttrId, usAttrId1..usAttrId20 and the 20 class
 *   settings; a view row (index 2) usViewID, usIndexClassID, usAttrId..usAttrId6 and the 6 view settings. The call for row r
 *   writes slot r (row 0 starts the row afresh). LibSearch's row text is the row's name=value terms joined by commas.
 * - A search string is name=value terms, comma-separated, that a row must all hold (empty: every row); LibSearch answers at
 *   most ulReturnLimit rows; any other index than 1 or 2 has no rows.
 * - A modify string names, comma-separated, the fields to change in each matching row; each takes the value of the
 *   request's field of that name (a name that is not a field of both gives BAD_VALUE).
 * - Not used: fSearch, usSearchUnused, usViewID and the attribute ids of a plain search, ulModifyFlag, usIndexViewFlag,
 *   class_flag, sim_id, usIndexClassID0/1 and the request's count usNbrAttrIds (the rows sent are counted).
 */
final class Library {
    static final String[] ATTR = {"attribute_name", "use_bidirectional", "symmetric_swapping", "shaping", "min", "max",
        "type_flag", "attribute_type", "horizontal_orient", "vertical_orient", "mode", "numeric_selection_default"};
    static final String[] CLASS = {"szClassName", "szDescription", "szACLName", "achLanguageCode", "szCollectionName",
        "szStoreSite", "usMaxVersions", "usIndexClass", "usViewID"};
    static final String[] CLASS_SETTINGS = {"szDocObjectServer", "szDocCollection", "szNoteObjectServer", "szNoteCollection",
        "szHistoryObjectServer", "szHistoryCollection", "szWkFlowPriority", "szWkFlowMode", "szWorkFlowName",
        "szAutoFolderEnable", "szAutoFolderAttrID", "szAutoFolderIndexClassID", "szSaveFunction", "szSaveLibrary",
        "szBasketFunction", "szBasketLibrary", "szFlowFunction", "szFlowLibrary", "szSMSFunction", "szSMSLibrary"};
    static final String[] VIEW_SETTINGS = {"szNameFieldAttrID", "szMnemonic", "szSearchFunction", "szSearchLibrary",
        "szSortFunction", "szSortLibrary"};
    static final String[] CONTENT = {"strContentClsName", "strContentClsDesc", "strContentClsMIMEType"};
    static final String LANG = "attribute_language_code";
    static final Map<String, Integer> lastIds = new HashMap<>();

    private Library() {
    }

    static void register() {
        attributes();
        classes();
        items();
        contentClasses();
        languages();
    }

    static void attributes() {
        job("SajsAPICreateAttr.APICreateAttr", (o, a) ->
            set(o, "attribute_id", create("attributes", defineAttr(o, new LinkedHashMap<>(), null))));
        job("SajsAPIDeleteAttr.APIDeleteAttr", (o, a) -> remove("attributes", str(o, "attribute_id")));
        job("SajsAPIModifyAttr.APIModifyAttr", (o, a) ->
            defineAttr(o, find("attributes", str(o, "attribute_id")), str(o, "attribute_id")));
        job("SajsAPIModifyAttrName.APIModifyAttrName", (o, a) -> {
            Map<String, Object> r = find("attributes", str(o, "attribute_id"));
            names(r).put(str(o, LANG), str(o, "attribute_name"));
            if (str(o, LANG).equals(r.get(LANG)))
                r.put("attribute_name", str(o, "attribute_name"));
        });
        job("SajsAPIListAttrs.APIListAttrs", (o, a) -> table("attributes").forEach((id, r) ->
            row(o, "addAttrsList", "Buffer", r.get("attribute_name"), "Buffer1", "", "usID", id)));
        job("SajsAPIListAttrNames.APIListAttrNames", (o, a) -> {
            int n = 0;
            for (Map.Entry<String, String> e : names(find("attributes", str(o, "usAttributeID"))).entrySet())
                row(o, "addAttrNamesList", "ulStruct", ++n, "achLanguageCode", e.getKey(), "szName", e.getValue());
        });
        job("SajsAPILibGetAttrInfo.APILibGetAttrInfo", (o, a) -> {
            Map<String, Object> r = find("attributes", str(o, "Attribute_ID"));
            give(o, r, ATTR);
            set(o, "language_code", r.get(LANG));
        });
        job("SajsAPIXrefAttr.APIXrefAttr", (o, a) -> {
            set(o, "number", 0);
            find("attributes", str(o, "usKeyFieldID"));
            int n = 0;
            for (Map.Entry<String, Map<String, Object>> c : table("classes").entrySet())
                for (Map<String, Object> r : attrs(c.getValue()))
                    if (toInt(r.get("AttrId")) == num(o, "usKeyFieldID")) {
                        row(o, "addXrefList", "usAssociateIndex", c.getKey());
                        set(o, "number", ++n);
                        break;
                    }
        });
    }

    static void classes() {
        job("SajsAPICreateClass.APICreateClass", (o, a) ->
            set(o, "usIndexClassID", create("classes", defineClass(o, new LinkedHashMap<>(), null))));
        job("SajsAPIModifyClass.APIModifyClass", (o, a) ->
            defineClass(o, find("classes", str(o, "usIndexClassID")), str(o, "usIndexClassID")));
        job("SajsAPIDeleteClass.APIDeleteClass", (o, a) -> remove("classes", str(o, "class_id")));
        job("SajsAPIGetIndexClassStatus.APIGetIndexClassStatus", (o, a) -> {
            find("classes", str(o, "index_class_id"));
            set(o, "usStatus", item("classrows", "usIndexClassID", num(o, "index_class_id")) == null ? 0 : 1);
        });
        job("SajsAPIListClassNames.APIListClassNames", (o, a) -> listNames(o, find("classes", str(o, "us_class_id")),
            "addListClassNames"));
        job("SajsAPILibListClasses.APILibListClasses", (o, a) -> table("classes").forEach((id, c) ->
            row(o, "addLibListClasses", "Buffer", c.get("szClassName"), "Buffer1", c.get("szDescription"), "usID", id)));
        job("SajsAPILibGetClassInfo.APILibGetClassInfo", (o, a) -> {
            Map<String, Object> c = find("classes", str(o, "us_id"));
            give(o, c, "szClassName", "szACLName", "achLanguageCode", "szStoreSite", "szCollectionName");
            set(o, "ul_struct1", num(o, "us_id"));
            int n = 0;
            for (Map<String, Object> r : attrs(c))
                row(o, "addLibGetClassInfo", "ul_struct", ++n, "attr_required_field", r.get("AttrRequiredField"),
                    "attr_access", r.get("AttrAccess"), "usID", r.get("AttrId"));
        });
        // the indexes of a class: table "indexes", key class id + "/" + index name
        job("SajsAPIAddIndex.APIAddIndex", (o, a) -> {
            find("classes", str(o, "usIndexClass"));
            List<Map<String, Object>> attrs = attrRows(o, "GetIndexData", "AttrId", "IndexSortOrder");
            add("indexes", indexKey(o, "szIndexName"),
                rec("fIndexFlags", num(o, "fIndexFlags"), "attrs", attrs));
        });
        job("SajsAPIDeleteIndex.APIDeleteIndex", (o, a) -> {
            find("classes", str(o, "usIndexClass"));
            remove("indexes", indexKey(o, "szIndexName"));
        });
        job("SajsAPILibGetClassIndexes.APILibGetClassIndexes", (o, a) -> {
            find("classes", str(o, "usIndexClass"));
            Map<String, Object> x = find("indexes", indexKey(o, "szTitle"));
            set(o, "fIndexFlags", x.get("fIndexFlags"));
            set(o, "szIndexName", str(o, "szTitle"));
            int n = 0;
            for (Map<String, Object> r : attrs(x))
                row(o, "addLibGetClassIndexes", "ulStruct", ++n, "usAttrId", r.get("AttrId"),
                    "usIndexSortOrder", r.get("IndexSortOrder"));
        });
        job("SajsAPILibGetClassIndexes1.APILibGetClassIndexes1", (o, a) -> {
            find("classes", str(o, "usIndexClass"));
            String prefix = str(o, "usIndexClass") + "/";
            int n = 0;
            for (Map.Entry<String, Map<String, Object>> e : table("indexes").entrySet())
                if (e.getKey().startsWith(prefix)) {
                    List<Map<String, Object>> attrs = attrs(e.getValue());
                    row(o, "addLibGetClassIndex1", "ulStruct", ++n, "fIndexFlags", e.getValue().get("fIndexFlags"),
                        "szIndexName", e.getKey().substring(prefix.length()), "usNbrAttrIds", attrs.size());
                    int m = 0;
                    for (Map<String, Object> r : attrs)
                        row(o, "addClassIndexAttr", "ulStruct1", ++m, "usAttrId", r.get("AttrId"),
                            "usIndexSortOrder", r.get("IndexSortOrder"));
                }
        });
    }

    static void items() {
        job("SajsAPILibCreateItem.APILibCreateItem", (o, a) -> {
            int id = num(o, "usIndexClassID");
            Map<String, Object> c = find("classes", str(o, "usIndexClassID"));
            if (toInt(a[2]) == 0)
                writeRow("classrows", rec("usIndexClassID", id), 21, toInt(a[1]), get(o, "AttrId"), take(o, CLASS_SETTINGS));
            else
                writeRow("viewrows", rec("usViewID", toInt(c.get("usViewID")), "usIndexClassID", id), 7, toInt(a[1]),
                    get(o, "ViewAttrId"), take(o, VIEW_SETTINGS));
        });
        job("SajsAPILibCreateViewItem.APILibCreateViewItem", (o, a) -> {
            find("classes", str(o, "usIndexClassID"));
            writeRow("viewrows", rec("usViewID", num(o, "usViewID"), "usIndexClassID", num(o, "usIndexClassID")), 7,
                toInt(a[1]), get(o, "AttrId"), take(o, VIEW_SETTINGS));
        });
        job("SajsAPILibListClassViews.APILibListClassViews", (o, a) -> {
            Map<String, Object> c = find("classes", str(o, "usIndexClass"));
            int n = 0;
            for (Map<String, Object> v : table("viewrows").values())
                if (toInt(v.get("usIndexClassID")) == num(o, "usIndexClass"))
                    row(o, "addLibListClassViews", "ulStruct", ++n, "usID", v.get("usViewID"),
                        "szName", c.get("szClassName"), "szDescription", c.get("szDescription"));
        });
        job("SajsAPIListClassViewNames.APIListClassViewNames", (o, a) -> {
            Map<String, Object> v = item("viewrows", "usViewID", num(o, "us_view_id"));
            if (v == null)
                throw new Fail(NOT_FOUND);
            listNames(o, find("classes", String.valueOf(v.get("usIndexClassID"))), "addListClassViewNames");
        });
        job("SajsAPILibSearch.APILibSearch", (o, a) -> {
            List<Map<String, Object>> hits = hits(o, toInt(a[1]));
            for (Map<String, Object> r : hits.subList(0, Math.max(0, Math.min(hits.size(), num(o, "ulReturnLimit")))))
                row(o, "addDataList", "szBuffer", String.join(",", terms(r)));
        });
        job("SajsAPILibSearch1.APILibSearch1", (o, a) -> modify(o, toInt(a[1])));
        job("SajsAPILibSearch2.APILibSearch2", (o, a) -> modify(o, 2));
    }

    static void contentClasses() {
        job("SajsAPIAddContentClass.APIAddContentClass", (o, a) ->
            create("contentclasses", defineContentClass(o, rec("strContentClsMIMEType", ""), null, toInt(a[1]))));
        job("SajsAPIModifyContentClass.APIModifyContentClass", (o, a) -> defineContentClass(o,
            find("contentclasses", str(o, "nContentClsID")), str(o, "nContentClsID"), toInt(a[1])));
        job("SajsAPIDeleteContentClass.APIDeleteContentClass", (o, a) -> remove("contentclasses", str(o, "nContentClsID")));
        job("SajsAPIListContentClass.APIListContentClass", (o, a) -> {
            int n = 0;
            for (Map.Entry<String, Map<String, Object>> e : table("contentclasses").entrySet()) {
                give(o, e.getValue(), CONTENT);
                row(o, "addContentClassInfo", "nStruct", ++n, "nContentClsID", e.getKey());
            }
        });
    }

    static void languages() {
        job("SajsAPILanguageList.APIGetLanguageList", (o, a) -> table("languages").values().forEach(l -> {
            row(o, "addLanguage", "Buffer", l.get("langName"));
            row(o, "addLanguageCode", "Buffer", l.get("codeName"));
        }));
        job("SajsAPIListNatLang.APIListNatLang", (o, a) -> table("languages").values().forEach(l ->
            row(o, "addLangList", "Buffer", l.get("langName"), "Buffer1", l.get("codeName"))));
        job("SajsAPIDefineNatLanguage.APIDefineNatLanguage", (o, a) -> {
            switch (num(o, "new_delete_modify")) {
                case 0 -> add("languages", str(o, "codeName"), take(o, "langName", "codeName"));
                case 1 -> remove("languages", str(o, "codeName"));
                case 2 -> find("languages", str(o, "codeName")).put("langName", str(o, "langName"));
                default -> throw new Fail(BAD_VALUE);
            }
        });
    }

    // ---- shared helpers ----

    /** Adds a record under the table's next id and answers the id. */
    static int create(String table, Map<String, Object> r) {
        int id = lastIds.merge(table, 1, Integer::sum);
        add(table, String.valueOf(id), r);
        return id;
    }

    /** Fails with EXISTS when a record of the table other than the one of key has that value in field. */
    static void unique(String table, String field, Object value, String key) {
        table(table).forEach((k, r) -> {
            if (!k.equals(key) && Objects.equals(r.get(field), value))
                throw new Fail(EXISTS);
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> names(Map<String, Object> r) {
        return (Map<String, String>) r.computeIfAbsent("names", k -> new LinkedHashMap<String, String>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> attrs(Map<String, Object> r) {
        return (List<Map<String, Object>>) r.get("attrs");
    }

    static void listNames(Object o, Map<String, Object> c, String callback) {
        names(c).forEach((lang, name) -> row(o, callback, "Buffer", name, "Buffer1", lang));
    }

    /** Sets an attribute's definition from a CreateAttr or ModifyAttr request. */
    static Map<String, Object> defineAttr(Object o, Map<String, Object> r, String key) {
        unique("attributes", "attribute_name", str(o, "attribute_name"), key);
        r.putAll(take(o, ATTR));
        r.put(LANG, str(o, LANG));
        names(r).put(str(o, LANG), str(o, "attribute_name"));
        return r;
    }

    /** Sets a content class from an add or modify request: its MIME type only when hasMIME is not 0. */
    static Map<String, Object> defineContentClass(Object o, Map<String, Object> r, String key, int hasMIME) {
        unique("contentclasses", "strContentClsName", str(o, "strContentClsName"), key);
        r.putAll(take(o, Arrays.copyOf(CONTENT, hasMIME == 0 ? 2 : 3)));
        return r;
    }

    /** Sets a class's definition from a CreateClass or ModifyClass request, its attribute rows included. */
    static Map<String, Object> defineClass(Object o, Map<String, Object> c, String key) {
        unique("classes", "szClassName", str(o, "szClassName"), key);
        c.put("attrs", attrRows(o, "GetAttrData", "AttrRequiredField", "AttrAccess", "AttrId"));
        c.putAll(take(o, CLASS));
        names(c).put(str(o, "achLanguageCode"), str(o, "szClassName"));
        return c;
    }

    /** The request's row_size attribute rows, each read through its callback; an unknown attribute fails. */
    static List<Map<String, Object>> attrRows(Object o, String callback, String... fields) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; i < num(o, "row_size"); i++) {
            callback(o, callback);
            find("attributes", str(o, "AttrId"));
            l.add(take(o, fields));
        }
        return l;
    }

    static String indexKey(Object o, String nameField) {
        String name = str(o, nameField);
        return name == null || name.isEmpty() ? null : str(o, "usIndexClass") + "/" + name;
    }

    /** The item row of a table whose field has that id, or null. */
    static Map<String, Object> item(String table, String field, int id) {
        for (Map<String, Object> r : table(table).values())
            if (toInt(r.get(field)) == id)
                return r;
        return null;
    }

    static String slot(int i) {
        return i == 0 ? "usAttrId" : "usAttrId" + i;
    }

    /** Writes one attribute slot and the settings of the item row found by its first id; slot 0 starts it afresh. */
    static void writeRow(String table, Map<String, Object> ids, int slots, int slot, Object attrId,
        Map<String, Object> settings) {
        if (slot < 0 || slot >= slots)
            throw new Fail(BAD_VALUE);
        Map.Entry<String, Object> id = ids.entrySet().iterator().next();
        Map<String, Object> r = item(table, id.getKey(), toInt(id.getValue()));
        if (r == null || slot == 0) {
            if (r != null)
                table(table).values().remove(r);
            r = new LinkedHashMap<>(ids);
            for (int i = 0; i < slots; i++)
                r.put(slot(i), 0);
            create(table, r);
        }
        r.put(slot(slot), attrId);
        r.putAll(settings);
    }

    static List<String> terms(Map<String, Object> r) {
        List<String> l = new ArrayList<>();
        r.forEach((k, v) -> l.add(k + "=" + v));
        return l;
    }

    /** The rows of search index 1 (class rows) or 2 (view rows) that hold every term of the search string. */
    static List<Map<String, Object>> hits(Object o, int index) {
        List<Map<String, Object>> l = new ArrayList<>();
        List<String> search = parts(str(o, "szSearchString"));
        if (index == 1 || index == 2)
            for (Map<String, Object> r : table(index == 1 ? "classrows" : "viewrows").values())
                if (terms(r).containsAll(search))
                    l.add(r);
        return l;
    }

    static List<String> parts(String s) {
        List<String> l = new ArrayList<>();
        for (String t : s.split(","))
            if (!t.trim().isEmpty())
                l.add(t.trim());
        return l;
    }

    /** Changes the fields that the modify string names, in every row that the search finds. */
    static void modify(Object o, int index) {
        List<Map<String, Object>> hits = hits(o, index);
        String[] names = parts(str(o, "szModifyString")).toArray(new String[0]);
        for (String n : names)
            for (Map<String, Object> r : hits)
                if (field(o.getClass(), n) == null || !r.containsKey(n))
                    throw new Fail(BAD_VALUE);
        for (Map<String, Object> r : hits)
            r.putAll(take(o, names));
    }
}
