/*
 * Exercises the library-definition requests over one gateway connection per test: each test logs
 * on, builds attributes and index classes whose ids the server assigns, and reads them back
 * through list, info and search requests. The helpers build the flat parameter lists that each
 * request reads line by line. They also parse list replies, which take the form code, code, count,
 * then rows. The server keeps its state for the whole test JVM, so names come from
 * GatewayClient.unique and most lists are checked with contains rather than compared whole.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Attributes, index classes, indexes, views, item rows and their searches, content classes and
 * languages, as a client of the gateway sees them.
 */
class LibraryTest {
  /**
   * The twenty setting names that follow the attribute slots in a class item row, in the order
   * values("c", 20) sends them. rowText pairs names and values by position, so c1 belongs to
   * szDocCollection.
   */
  static final String[] CLASS_SETTINGS = ("szDocObjectServer szDocCollection szNoteObjectServer szNoteCollection "
      + "szHistoryObjectServer szHistoryCollection szWkFlowPriority szWkFlowMode szWorkFlowName szAutoFolderEnable "
      + "szAutoFolderAttrID szAutoFolderIndexClassID szSaveFunction szSaveLibrary szBasketFunction szBasketLibrary "
      + "szFlowFunction szFlowLibrary szSMSFunction szSMSLibrary").split(" ");
  /**
   * The six setting names of a view item row, paired by position with the six view settings sent.
   */
  static final String[] VIEW_SETTINGS =
      "szNameFieldAttrID szMnemonic szSearchFunction szSearchLibrary szSortFunction szSortLibrary".split(" ");

  /**
   * Sends a name in ENU and eleven numbers; SajsAPILibGetAttrInfo later answers the same eleven in
   * the same order. The code reply is followed by the new attribute's id.
   */
  static int createAttr(GatewayClient c, int s, String name) throws IOException {
    c.send("SajsAPICreateAttr", s, name, "ENU", 1, 0, 1, 2, 40, 3, 4, 5, 6, 7, 8);
    assertEquals(0, c.code());
    return c.number();
  }

  /** Creates a class with the view id and the attributes (required, access 3) and answers its id. */
  static int createClass(GatewayClient c, int s, String name, int view, int... attrs) throws IOException {
    // For attributes a1 and a2 the parameters are s, 2, 1, 3, a1, 1, 3, a2, 2, 2, 0, view, PUBLIC,
    // ENU, name, description, collection, site. That is the count, one triple per attribute, then
    // the count again before the class settings.
    List<Object> p = new ArrayList<>(List.of(s, attrs.length));
    for (int a : attrs)
      p.addAll(List.of(1, 3, a));
    p.addAll(List.of(attrs.length, 2, 0, view, "PUBLIC", "ENU", name, name + " desc", "CBR.CLLCT001", "SITE1"));
    c.send("SajsAPICreateClass", p.toArray());
    assertEquals(0, c.code());
    return c.number();
  }

  /** Reads a list reply (the code twice, a count, then rows of `width` lines) and answers its rows. */
  static List<List<String>> rows(GatewayClient c, int width) throws IOException {
    // Both code lines must be 0, so a failed list reply fails here rather than being read as rows.
    c.ok();
    int n = c.number();
    List<List<String>> rows = new ArrayList<>();
    for (int i = 0; i < n; i++)
      rows.add(c.lines(width));
    return rows;
  }

  /**
   * unique with an empty prefix yields only the shared counter, for example "17". The parsed
   * number is therefore a view id that no other unique call in this JVM has produced.
   */
  static int newView() {
    return Integer.parseInt(GatewayClient.unique(""));
  }

  /** n values: prefix0, prefix1, ... */
  static List<Object> values(String prefix, int n) {
    List<Object> l = new ArrayList<>();
    for (int i = 0; i < n; i++)
      l.add(prefix + i);
    return l;
  }

  /** The text of an item row: its ids, its attribute slots (the rest 0), then its settings. */
  static String rowText(String ids, int slots, List<Integer> attrs, String[] names, List<Object> settings) {
    // Slot 0 is written usAttrId with no number, and later slots are usAttrId1, usAttrId2 and so
    // on. For ids usIndexClassID=5, slots 2 and attrs [9], the text starts
    // usIndexClassID=5,usAttrId=9,usAttrId1=0, and the settings follow.
    StringBuilder b = new StringBuilder(ids);
    for (int i = 0; i < slots; i++)
      b.append(",usAttrId").append(i == 0 ? "" : i).append('=').append(i < attrs.size() ? attrs.get(i) : 0);
    for (int i = 0; i < names.length; i++)
      b.append(',').append(names[i]).append('=').append(settings.get(i));
    return b.toString();
  }

  static List<List<String>> search(GatewayClient c, int s, int limit, String search, int index) throws IOException {
    // The tests use index 1 for class item rows and index 2 for view rows. The zeros that pad the
    // request, 21 or 7, match the attribute slot counts of those rows. Each row found comes back
    // as one line of text.
    List<Object> p = new ArrayList<>(List.of(s, limit, 1, search, 0, 0, index));
    p.addAll(Collections.nCopies(index == 1 ? 21 : 7, 0));
    c.send("SajsAPILibSearch", p.toArray());
    return rows(c, 1);
  }

  @Test
  void attributeCreatedListedReadModifiedNamedAndDeleted() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String name = GatewayClient.unique("ATTR");
      int id = createAttr(c, s, name);
      c.send("SajsAPIListAttrs", s);
      // A list row is the name, the id and an empty third field.
      assertTrue(rows(c, 3).contains(List.of(name, "" + id, "")));
      c.send("SajsAPILibGetAttrInfo", s, id);
      assertEquals(List.of("0", "0", name, "ENU", "1", "0", "1", "2", "40", "3", "4", "5", "6", "7", "8"), c.lines(15));
      c.send("SajsAPIModifyAttr", s, id, name + "X", "ENU", 0, 1, 0, 1, 30, 2, 3, 4, 5, 6, 7);
      assertEquals(0, c.code());
      c.send("SajsAPILibGetAttrInfo", s, id);
      assertEquals(List.of("0", "0", name + "X", "ENU", "0", "1", "0", "1", "30", "2", "3", "4", "5", "6", "7"), c.lines(15));
      // Naming the attribute in DEU adds a second name rather than replacing the ENU one, as the
      // name list below shows at positions 1 and 2.
      c.send("SajsAPIModifyAttrName", s, id, name + "D", "DEU", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
      assertEquals(0, c.code());
      c.send("SajsAPIListAttrNames", s, id);
      assertEquals(List.of(List.of("1", "ENU", name + "X"), List.of("2", "DEU", name + "D")), rows(c, 3));
      c.send("SajsAPIDeleteAttr", s, id);
      assertEquals(0, c.code());
      c.send("SajsAPIListAttrs", s);
      assertFalse(rows(c, 3).contains(List.of(name + "X", "" + id, "")));
    }
  }

  @Test
  void xrefAnswersTheClassesUsingEachAttribute() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      int a1 = createAttr(c, s, GatewayClient.unique("ATTR"));
      int a2 = createAttr(c, s, GatewayClient.unique("ATTR"));
      int a3 = createAttr(c, s, GatewayClient.unique("ATTR"));
      int c1 = createClass(c, s, GatewayClient.unique("CLASS"), 0, a1, a2);
      int c2 = createClass(c, s, GatewayClient.unique("CLASS"), 0, a2);
      c.send("SajsAPIXrefAttr", s, 3, a1, a2, a3);
      // The reply gives one class count per attribute in request order: 1 for a1, 2 for a2 and 0
      // for a3. All the class ids follow in the same order: c1 for a1, then c1 and c2 for a2.
      assertEquals(List.of("0", "0", "1", "2", "0", "" + c1, "" + c1, "" + c2), c.lines(8));
    }
  }

  @Test
  void indexClassCreatedListedReadModifiedAndDeleted() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      int a1 = createAttr(c, s, GatewayClient.unique("ATTR"));
      int a2 = createAttr(c, s, GatewayClient.unique("ATTR"));
      String name = GatewayClient.unique("CLASS");
      int view = newView();
      int id = createClass(c, s, name, view, a1, a2);
      c.send("SajsAPILibListClasses", s);
      assertTrue(rows(c, 3).contains(List.of(name, name + " desc", "" + id)));
      c.send("SajsAPILibGetClassInfo", s, id, 0);
      // Each attribute comes back as its position, the required flag 1, the access 3 and its id.
      // The trailing fields give the site before the collection, the reverse of the create order.
      assertEquals(List.of("0", "0", "2", "" + id, "1", "1", "3", "" + a1, "2", "1", "3", "" + a2,
          name, "PUBLIC", "ENU", "SITE1", "CBR.CLLCT001"), c.lines(17));
      c.send("SajsAPIGetIndexClassStatus", s, id);
      // The status is 0 until an item row of this class is written;
      // itemRowsWrittenSearchedAndModified reads 1 after writing one.
      assertEquals(List.of("0", "0", "0"), c.lines(3));
      c.send("SajsAPIModifyClass", s, id, 1, 0, 0, 0, 5, a2, 1, 3, 0, view, "PUBLIC", "DEU", name + "D", "other",
          "CBR.CLLCT001", "SITE2");
      assertEquals(0, c.code());
      c.send("SajsAPILibGetClassInfo", s, id, 0);
      // The modify left a single attribute, a2 at position 1 with required 0 and access 5, along
      // with the new name, language DEU and site SITE2.
      assertEquals(List.of("0", "0", "1", "" + id, "1", "0", "5", "" + a2,
          name + "D", "PUBLIC", "DEU", "SITE2", "CBR.CLLCT001"), c.lines(13));
      c.send("SajsAPIListClassNames", s, id);
      // The ENU name given at creation stays listed beside the DEU name that the modify added.
      assertEquals(List.of(List.of(name, "ENU"), List.of(name + "D", "DEU")), rows(c, 2));
      c.send("SajsAPIDeleteClass", s, id, 0);
      assertEquals(0, c.code());
      c.send("SajsAPILibListClasses", s);
      assertTrue(rows(c, 3).stream().noneMatch(r -> r.get(2).equals("" + id)));
    }
  }

  @Test
  void indexesAddedReadAndDeleted() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      int a1 = createAttr(c, s, GatewayClient.unique("ATTR"));
      int a2 = createAttr(c, s, GatewayClient.unique("ATTR"));
      int id = createClass(c, s, GatewayClient.unique("CLASS"), 0, a1, a2);
      c.send("SajsAPIAddIndex", s, id, 2, a1, 1, a2, 2, 7, 2, "IDX1");
      assertEquals(0, c.code());
      c.send("SajsAPIAddIndex", s, id, 1, a2, 1, 0, 1, "IDX2");
      assertEquals(0, c.code());
      c.send("SajsAPILibGetClassIndexes", s, id, "IDX1");
      // The index comes back as key count 2, then the value 7 sent after the keys, then each key
      // as position, attribute and the number paired with it, and finally the name.
      assertEquals(List.of("0", "0", "2", "7", "1", "" + a1, "1", "2", "" + a2, "2", "IDX1"), c.lines(11));
      c.send("SajsAPILibGetClassIndexes1", s, id);
      // The all-indexes form starts each index with its position, followed by the value, the name
      // and then the key count before the keys.
      assertEquals(List.of("0", "0", "2", "1", "7", "IDX1", "2", "1", "" + a1, "1", "2", "" + a2, "2",
          "2", "0", "IDX2", "1", "1", "" + a2, "1"), c.lines(20));
      c.send("SajsAPIDeleteIndex", s, id, "IDX1");
      assertEquals(0, c.code());
      c.send("SajsAPILibGetClassIndexes1", s, id);
      // With IDX1 gone, IDX2 moves from position 2 to position 1, so positions do not stay fixed.
      assertEquals(List.of("0", "0", "1", "1", "0", "IDX2", "1", "1", "" + a2, "1"), c.lines(10));
    }
  }

  @Test
  void viewItemWrittenAndListedWithItsNames() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      int a1 = createAttr(c, s, GatewayClient.unique("ATTR"));
      int a2 = createAttr(c, s, GatewayClient.unique("ATTR"));
      String name = GatewayClient.unique("CLASS");
      int view = newView();
      int id = createClass(c, s, name, view, a1, a2);
      c.send("SajsAPILibCreateViewItem", s, view, id, 2, a2, a1, "NF", "MN", "SF", "SL", "TF", "TL");
      assertEquals(0, c.code());
      c.send("SajsAPILibListClassViews", s, id);
      assertEquals(List.of(List.of("1", "" + view, name, name + " desc")), rows(c, 4));
      c.send("SajsAPIListClassViewNames", s, view);
      assertEquals(List.of(List.of(name, "ENU")), rows(c, 2));
      // The view row holds the view and class ids, then seven attribute slots with a2 and a1 first
      // in the order sent, then the six settings NF through TL.
      assertEquals(List.of(List.of(rowText("usViewID=" + view + ",usIndexClassID=" + id, 7, List.of(a2, a1),
          VIEW_SETTINGS, List.of("NF", "MN", "SF", "SL", "TF", "TL")))), search(c, s, 10, "usViewID=" + view, 2));
    }
  }

  @Test
  void itemRowsWrittenSearchedAndModified() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      int a1 = createAttr(c, s, GatewayClient.unique("ATTR"));
      int a2 = createAttr(c, s, GatewayClient.unique("ATTR"));
      int view = newView();
      int id = createClass(c, s, GatewayClient.unique("CLASS"), view, a1, a2);
      List<Object> settings = values("c", 20);
      List<Object> viewSettings = values("v", 6);
      // Kind 0 writes the class row: a1 and a2 fill its first two attribute slots, and the twenty
      // class settings and six view settings follow.
      List<Object> p = new ArrayList<>(List.of(s, 0, 2, 0, id, id, a1, a2, id));
      p.addAll(settings);
      p.addAll(viewSettings);
      c.send("SajsAPILibCreateItem", p.toArray());
      assertEquals(0, c.code());
      c.send("SajsAPIGetIndexClassStatus", s, id);
      // One item row now exists for the class, so the status turns from 0 to 1.
      assertEquals(List.of("0", "0", "1"), c.lines(3));
      String ids = "usIndexClassID=" + id;
      assertEquals(List.of(List.of(rowText(ids, 21, List.of(a1, a2), CLASS_SETTINGS, settings))), search(c, s, 10, ids, 1));
      // An empty search text with limit 1 answers exactly one row, even though rows written by
      // other tests may also match, so the limit caps the count.
      assertEquals(1, search(c, s, 1, "", 1).size());

      // LibSearch1 sets the named fields of the rows found to the request's values
      Object[] attrs = new Object[21];
      Arrays.fill(attrs, 0);
      // Only slot 2 carries a value. Slots 0 and 1 are sent as 0, yet they keep a1 and a2 below,
      // because the last parameter names the only fields written: szDocCollection and usAttrId2.
      attrs[2] = a1;
      List<Object> changed = new ArrayList<>(settings);
      changed.set(1, "NEWCOLL");
      p = new ArrayList<>(List.of(s, 0, 10, 1, ids, 0, 0, 1));
      p.addAll(List.of(attrs));
      p.addAll(changed);
      p.add("szDocCollection,usAttrId2");
      c.send("SajsAPILibSearch1", p.toArray());
      assertEquals(0, c.code());
      // The row now reads usAttrId=a1, usAttrId1=a2, usAttrId2=a1 and szDocCollection=NEWCOLL,
      // with every other setting unchanged.
      assertEquals(List.of(List.of(rowText(ids, 21, List.of(a1, a2, a1), CLASS_SETTINGS, changed))), search(c, s, 10, ids, 1));

      // kind 1 writes the row of the class's view; LibSearch2 changes it
      p = new ArrayList<>(List.of(s, 1, 0, 1, id, id, a2, id));
      p.addAll(settings);
      p.addAll(viewSettings);
      c.send("SajsAPILibCreateItem", p.toArray());
      assertEquals(0, c.code());
      String viewIds = "usViewID=" + view + ",usIndexClassID=" + id;
      assertEquals(List.of(List.of(rowText(viewIds, 7, List.of(a2), VIEW_SETTINGS, viewSettings))),
          search(c, s, 10, "usViewID=" + view, 2));
      // The view id is followed by a 0 and then seven slots, with slot 1 holding a1. Only
      // szMnemonic and usAttrId1 are named, so slot 0 keeps a2 although 0 is sent for it.
      c.send("SajsAPILibSearch2", s, 0, 10, 1, "usViewID=" + view, view, 0, 0, a1, 0, 0, 0, 0, 0,
          "v0", "MN2", "v2", "v3", "v4", "v5", "szMnemonic,usAttrId1");
      assertEquals(0, c.code());
      assertEquals(List.of(List.of(rowText(viewIds, 7, List.of(a2, a1), VIEW_SETTINGS, List.of("v0", "MN2", "v2", "v3", "v4", "v5")))),
          search(c, s, 10, "usViewID=" + view, 2));
    }
  }

  @Test
  void contentClassAddedListedModifiedAndDeleted() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String name = GatewayClient.unique("CC");
      c.send("SajsAPIAddContentClass", s, name, "plain text", "text/plain", 1);
      assertEquals(0, c.code());
      c.send("SajsAPIListContentClass", s);
      // The server assigns the content class id, so the row is found by name and its first field
      // serves as the id for the modify and the delete.
      List<String> row = rows(c, 4).stream().filter(r -> r.get(1).equals(name)).findFirst().orElseThrow();
      String id = row.get(0);
      assertEquals(List.of(id, name, "plain text", "text/plain"), row);
      c.send("SajsAPIModifyContentClass", s, id, name + "M", "web page", "text/html", 1);
      assertEquals(0, c.code());
      c.send("SajsAPIListContentClass", s);
      assertTrue(rows(c, 4).contains(List.of(id, name + "M", "web page", "text/html")));
      c.send("SajsAPIDeleteContentClass", s, id);
      assertEquals(0, c.code());
      c.send("SajsAPIListContentClass", s);
      assertTrue(rows(c, 4).stream().noneMatch(r -> r.get(0).equals(id)));
    }
  }

  @Test
  void languageDefinedListedModifiedAndDeleted() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String code = GatewayClient.unique("L");
      // As these calls use it, the second parameter chooses the operation: 0 defines, 2 renames
      // the language with that code, and 1 removes it.
      c.send("SajsAPIDefineNatLanguage", s, 0, "Lang " + code, code);
      assertEquals(0, c.code());
      c.send("SajsAPILanguageList", s);
      List<List<String>> languages = rows(c, 2);
      // LanguageList and ListNatLang both answer rows of name and code.
      assertTrue(languages.containsAll(List.of(List.of("English", "ENU"), List.of("Lang " + code, code))));
      c.send("SajsAPIDefineNatLanguage", s, 2, "Other " + code, code);
      assertEquals(0, c.code());
      c.send("SajsAPIListNatLang", s);
      assertTrue(rows(c, 2).contains(List.of("Other " + code, code)));
      c.send("SajsAPIDefineNatLanguage", s, 1, "", code);
      assertEquals(0, c.code());
      c.send("SajsAPIListNatLang", s);
      assertTrue(rows(c, 2).stream().noneMatch(r -> r.get(1).equals(code)));
    }
  }

  @Test
  void unknownAttributeClassOrIndexAnswersNotFound() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      int a = createAttr(c, s, GatewayClient.unique("ATTR"));
      int id = createClass(c, s, GatewayClient.unique("CLASS"), 0, a);
      Object[][] requests = {
        {"SajsAPILibGetAttrInfo", s, -1},
        {"SajsAPIModifyAttr", s, -1, "X", "ENU", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
        {"SajsAPIDeleteAttr", s, -1},
        {"SajsAPIAddIndex", s, id, 1, -1, 1, 0, 1, "IDX"},
        {"SajsAPILibGetClassInfo", s, -1, 0},
        {"SajsAPIModifyClass", s, -1, 0, 0, 0, 0, 0, 0, 0, "PUBLIC", "ENU", "X", "", "", ""},
        {"SajsAPIDeleteClass", s, -1, 0},
        {"SajsAPIAddIndex", s, -1, 1, a, 1, 0, 1, "IDX"},
        {"SajsAPILibGetClassIndexes", s, id, "NOIDX"},
        {"SajsAPIDeleteIndex", s, id, "NOIDX"},
      };
      // code() reads three lines of each failure reply, so the loop keeps in step only while every
      // reply ends there. CreateClass is checked separately because its failure reply carries a
      // fourth line, the id 0.
      for (Object[] r : requests) {
        c.send((String) r[0], Arrays.copyOfRange(r, 1, r.length));
        assertEquals(1003, c.code(), (String) r[0]);
      }
      // The one attribute id, -1, is unknown, so the class is not created.
      c.send("SajsAPICreateClass", s, 1, 1, 3, -1, 1, 0, 0, 0, "PUBLIC", "ENU", GatewayClient.unique("CLASS"), "", "", "");
      assertEquals(List.of("1003", "The named item was not found.", "1003", "0"), c.lines(4));
    }
  }

  @Test
  void duplicateNamesAnswerExists() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String name = GatewayClient.unique("DUP");
      int a = createAttr(c, s, name);
      c.send("SajsAPICreateAttr", s, name, "ENU", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
      assertEquals(List.of("1004", "An item with that name already exists.", "1004", "0"), c.lines(4));
      // A class may take the same name as an attribute; only a second item of the same kind is
      // refused.
      int id = createClass(c, s, name, 0, a);
      c.send("SajsAPICreateClass", s, 0, 0, 0, 0, 0, "PUBLIC", "ENU", name, "", "", "");
      assertEquals(1004, c.code());
      // Reads the id line that follows the failed create's code reply.
      c.line();
      c.send("SajsAPIAddIndex", s, id, 1, a, 1, 0, 1, "IDX");
      assertEquals(0, c.code());
      c.send("SajsAPIAddIndex", s, id, 1, a, 1, 0, 1, "IDX");
      assertEquals(1004, c.code());
      c.send("SajsAPIAddContentClass", s, name, "", "", 0);
      assertEquals(0, c.code());
      c.send("SajsAPIAddContentClass", s, name, "", "", 0);
      assertEquals(1004, c.code());
      c.send("SajsAPIDefineNatLanguage", s, 0, "English", "ENU");
      // ENU already exists, so defining it again answers 1004.
      assertEquals(1004, c.code());
    }
  }
}
