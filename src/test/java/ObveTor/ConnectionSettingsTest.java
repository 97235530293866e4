/*
 * Tests the path from a connection string to settings and a Teradata JDBC URL. ConnectionDefaults
 * merges the caller's pairs over defaults, and ConnectionStrings.parse splits them into a map with
 * lower-cased keys. ProviderSettings answers typed lookups and date formats, and
 * TeradataUrlBuilder writes the jdbc:teradata URL. The last test checks every connection property
 * table against its layout of 19 strings per property.
 */
package ObveTor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import java.util.List;
import org.junit.jupiter.api.Test;

class ConnectionSettingsTest {

  /**
   * Goes through defaults and parsing just as a real connection string would, so each test sees
   * the defaults as well as its own pairs.
   */
  static ProviderSettings settings(String connectionString) throws Exception {
    return new ProviderSettings(ConnectionStrings.parse(ConnectionDefaults.buildConnectionString(connectionString)), null);
  }

  @Test
  void buildsLowerCasedPairsOverTheDefaults() throws Exception {
    String built = ConnectionDefaults.buildConnectionString("DataSource=tdhost;User=dbc;Port=1026");
    Hashtable pairs = ConnectionStrings.parse(built);
    assertEquals("tdhost", pairs.get("datasource"));
    assertEquals("dbc", pairs.get("user"));
    assertEquals("1026", pairs.get("port"));
    assertEquals("TD2", pairs.get("authscheme"));
    assertEquals("ASCII", pairs.get("charset"));
    // Every built pair has a lower-cased key and a non-empty value, and account, which has no
    // value here, is left out.
    for (String pair : built.split(";")) {
      String key = pair.substring(0, pair.indexOf('='));
      assertEquals(key.toLowerCase(), key);
      assertTrue(pair.length() > key.length() + 1, pair);
    }
    assertFalse(pairs.containsKey("account"));
  }

  @Test
  void malformedConnectionStringSaysWhatIsWrong() {
    // A pair without "=" is rejected, and the message quotes the bad pair.
    Exception e = assertThrows(Exception.class, () -> ConnectionDefaults.buildConnectionString("DataSource=tdhost;User"));
    assertTrue(e.getMessage().contains("'User'"), e.getMessage());
  }

  @Test
  void providerSettingsAnswerSettingsWithDefaults() throws Exception {
    // Lookups ignore case, so DATASOURCE finds DataSource. QueryPassthrough=maybe is not a boolean
    // and DefaultTimestampScale=x is not a number, so the typed getters return the given defaults,
    // false and 7.
    ProviderSettings s = settings("DataSource=tdhost;QueryPassthrough=maybe;DefaultTimestampScale=x;MaxRows=25");
    assertEquals("tdhost", s.getSetting("DataSource"));
    assertEquals("tdhost", s.getProperty("DATASOURCE"));
    assertNull(s.getSetting("NoSuchSetting"));
    assertFalse(s.getBoolean("QueryPassthrough", false));
    assertTrue(s.getBoolean("Missing", true));
    assertEquals(25, s.getInt("MaxRows", 0));
    assertEquals(7, s.getInt("DefaultTimestampScale", 7));
    assertEquals(3, s.getServerDateFormat().getDefaultTimestampScale());
  }

  @Test
  void dateFormatsCarryTheSettingsOrTheWrittenDefaults() throws Exception {
    // The client format takes DateStringFormat and UseGMTForDates, and the server format keeps
    // yyyy-MM-dd and takes ReportsGMTTime and EmptyDateValue.
    ProviderSettings s = settings("DataSource=h;DateStringFormat=dd.MM.yyyy;UseGMTForDates=true;ReportsGMTTime=false;EmptyDateValue=0001-01-01");
    DateOptions client = s.getClientDateFormat();
    assertEquals("dd.MM.yyyy", client.getDateFormat());
    assertEquals("yyyy-MM-dd'T'HH:mm:ss.fffzzz", client.getDateTimeFormat());
    assertEquals("HH:mm:ss.fff", client.getTimeFormat());
    assertTrue(client.getUseGmtForDates());
    assertEquals(DateOptions.Mode.Client, client.getMode());
    // The client date format is built once and the same object is returned on later calls.
    assertSame(client, s.getClientDateFormat());

    DateOptions server = s.getServerDateFormat();
    assertEquals("yyyy-MM-dd", server.getDateFormat());
    assertFalse(server.getReportsGmtTime());
    assertEquals("0001-01-01", server.getEmptyDateValue());
    assertEquals(DateOptions.Mode.Server, server.getMode());
    // Without ReportsGMTTime, the server format reports GMT time.
    assertTrue(settings("DataSource=h").getServerDateFormat().getReportsGmtTime());

    CalendarDate date = new CalendarDate(2024, 3, 5, 10, 7, 9);
    // Kind 1 formats by the date format and kind 2 by the time format, whose fff writes three
    // fraction digits.
    date.setKind(1);
    assertEquals("05.03.2024", client.format(date));
    date.setKind(2);
    assertEquals("10:07:09.000", client.format(date));
  }

  @Test
  void buildsTheTeradataUrl() throws Exception {
    String url = TeradataUrlBuilder.buildConnectionUrl(settings("DataSource=tdhost;User=dbc;Password=p,w;Database=sales;Port=1026;LobSupport=;ErrorTable1Suffix=_e1;ErrorTable2Suffix=_e2"));
    assertTrue(url.startsWith("jdbc:teradata://tdhost/"), url);
    // A leading comma lets every parameter, the first included, be matched as ",name=value,", and
    // the URL itself ends with a comma.
    String params = "," + url.substring("jdbc:teradata://tdhost/".length());
    assertTrue(params.endsWith(","));
    // Port becomes DBS_Port, and the default AuthScheme TD2 becomes LogMech. An empty LobSupport
    // becomes OFF, and a password with a comma is quoted.
    for (String part : new String[]{"User=dbc", "Password='p,w'", "Database=sales", "DBS_Port=1026", "LogMech=TD2", "Charset=ASCII", "Lob_Support=OFF", "Error_Table_1_Suffix=_e1", "Error_Table_2_Suffix=_e2"})
      assertTrue(params.contains("," + part + ","), part + " in " + url);
    assertFalse(params.contains("Account="));
    String quoted = TeradataUrlBuilder.buildConnectionUrl(settings("DataSource=h;Password=it's,ok"));
    // Inside the quotes a single quote is doubled, so it's,ok becomes 'it''s,ok'. The pair may
    // come first, right after the slash.
    assertTrue(quoted.contains(",Password='it''s,ok',") || quoted.contains("/Password='it''s,ok',"), quoted);
  }

  @Test
  void authSchemeIsLeftOutForLogMechOrTeradataDefault() throws Exception {
    // An explicit LogMech replaces the AuthScheme default, and LobSupport=true passes through
    // unchanged.
    String url = TeradataUrlBuilder.buildConnectionUrl(settings("DataSource=h;LogMech=LDAP;LobSupport=true"));
    assertTrue(url.contains(",LogMech=LDAP,") || url.contains("/LogMech=LDAP,"), url);
    assertFalse(url.contains("LogMech=TD2"), url);
    assertTrue(url.contains("Lob_Support=true,"), url);
    // AuthScheme=TeradataDefault writes no LogMech at all.
    assertFalse(TeradataUrlBuilder.buildConnectionUrl(settings("DataSource=h;AuthScheme=TeradataDefault")).contains("LogMech="));
  }

  @Test
  void urlNeedsADataSource() {
    // Settings with no DataSource make the builder throw with exactly this message.
    Exception e = assertThrows(Exception.class, () -> TeradataUrlBuilder.buildConnectionUrl(new DefaultProviderSettings()));
    assertEquals("DataSource must be specified!", e.getMessage());
  }

  @Test
  void everyPropertyTableHasNineteenStringsAProperty() {
    ConnectionPropertyProvider[] tables = {
        ConnectionProperties.INSTANCE, ConnectionProperties2.INSTANCE, ConnectionPropertyDefinitions.INSTANCE,
        ConnectionPropertyTable.instance, ConnectionPropertyDescriptors.instance, ConnectionPropertySpecs.INSTANCE,
        ConnectionPropertyMetadata.INSTANCE, PropertyDescriptors.instance, TeradataConnectionProperties.INSTANCE,
        TeradataConnectionProperties2.INSTANCE, TeradataProperties.instance, TeradataPropertyCatalog.instance,
        TeradataPropertyDescriptors.INSTANCE};
    for (ConnectionPropertyProvider table : tables) {
      String[] rows = table.getProperties();
      assertEquals(0, rows.length % 19, table.getClass().getSimpleName());
      // Repeated calls must return the very same array.
      assertSame(rows, table.getProperties());
      List<String> schemes = null;
      for (int i = 0; i < rows.length; i += 19) {
        if (rows[i].equals("AuthScheme")) {
          assertEquals("TD2", rows[i + 3], table.getClass().getSimpleName());
          schemes = List.of(rows[i + 4].split(","));
        }
      }
      assertNotNull(schemes, table.getClass().getSimpleName());
      for (int i = 0; i < rows.length; i += 19) {
        // substring(11) drops the eleven characters of "AuthScheme=".
        if ((rows[i].equals("Browser") || rows[i].equals("LogData")) && rows[i + 12].startsWith("AuthScheme="))
          assertTrue(schemes.containsAll(List.of(rows[i + 12].substring(11).split(","))), rows[i] + " in " + table.getClass().getSimpleName());
      }
    }
  }
}
