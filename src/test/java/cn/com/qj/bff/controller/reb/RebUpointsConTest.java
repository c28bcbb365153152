/*
 * Exercises member points accounts and points flows. Accounts are saved, read, updated, moved
 * between states and deleted, shown to the signed-in member, filtered by phone and exported to
 * Excel. Flows are saved under an eight-digit bill number and sent to the busStore getGrant
 * service. User info seeded through api supplies the phone and channel that account queries copy
 * into their rows. Exported workbooks are read back with POI as maps keyed by header text.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class RebUpointsConTest extends BffTestBase {

    private JsonNode saveAccount(String memberCode) throws Exception {
        // Answers dataObj, which carries the new account's id.
        JsonNode saved = call(post("/web/reb/upoints/saveUpoints.json")
                .param("rebUpointsDomainStr", "{\"memberCode\":\"" + memberCode + "\"}"));
        assertEquals("success", saved.get("errorCode").asText());
        return saved.get("dataObj");
    }

    private JsonNode grant(String flowJson) throws Exception {
        // Answers the raw reply; each caller decides whether to check errorCode.
        return call(post("/web/reb/upoints/saveUpointsList.json").param("rebUpointsListDomainStr", flowJson));
    }

    private static void saveUserinfo(String code, String phone, String channel) throws Exception {
        // The channel code is the channel name with "c-" in front, so "North" gives c-North. The
        // tenant matches the one the requests run under.
        api("um.user.saveUserinfo", "u", "{\"userinfoCode\":\"" + code + "\",\"userinfoPhone\":\"" + phone
                + "\",\"userinfoChannelcode\":\"c-" + channel + "\",\"userinfoChannelname\":\"" + channel + "\",\"tenantCode\":\"00000000\"}");
    }

    /** Waits for the exported file and answers its rows as header -> cell text. */
    private static List<Map<String, String>> exported(String fileName) throws Exception {
        List<Map<String, String>> rows = new ArrayList<>();
        try (XSSFWorkbook workbook = exportedBook(fileName)) {
            Sheet sheet = workbook.getSheetAt(0);
            Row header = sheet.getRow(0);
            // Row 0 is the header, so data rows start at 1 and keep sheet order.
            for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                Map<String, String> row = new HashMap<>();
                // getLastCellNum is one past the last index, so every header column is read. Cells
                // are read as strings, so the export must write even numbers like -30 as text.
                for (int c = 0; c < header.getLastCellNum(); c++) {
                    row.put(header.getCell(c).getStringCellValue(), sheet.getRow(r).getCell(c).getStringCellValue());
                }
                rows.add(row);
            }
        }
        return rows;
    }

    @Test
    void accountIsSavedFoundUpdatedListedStateChangedAndDeleted() throws Exception {
        String id = saveAccount("a1").asText();
        JsonNode account = call(get("/web/reb/upoints/getUpoints.json").param("upointsId", id));
        assertEquals("a1", account.get("memberCode").asText());
        assertEquals("00000000", account.get("tenantCode").asText());

        assertEquals("success", call(post("/web/reb/upoints/updateUpoints.json").param("rebUpointsDomainStr",
                "{\"upointsId\":" + id + ",\"channelName\":\"West\"}")).get("errorCode").asText());
        JsonNode page = call(get("/web/reb/upoints/queryUpointsPage.json").param("memberCode", "a1"));
        assertEquals(1, page.get("total").asInt());
        assertEquals("West", page.get("list").get(0).get("channelName").asText());

        // The stored state is 0, so claiming old state 1 is refused.
        JsonNode refused = call(post("/web/reb/upoints/updateUpointsState.json").param("upointsId", id)
                .param("dataState", "2").param("oldDataState", "1"));
        assertEquals("dataState is 0", refused.get("msg").asText());
        // The result isn't checked here; the get that follows asserts state 1 instead.
        call(post("/web/reb/upoints/updateUpointsState.json").param("upointsId", id).param("dataState", "1").param("oldDataState", "0"));
        assertEquals(1, call(get("/web/reb/upoints/getUpoints.json").param("upointsId", id)).get("dataState").asInt());

        assertEquals("success", call(post("/web/reb/upoints/deleteUpoints.json").param("upointsId", id)).get("errorCode").asText());
        assertNull(call(get("/web/reb/upoints/getUpoints.json").param("upointsId", id)));
        // Saving without rebUpointsDomainStr answers the message "null".
        assertEquals("null", call(post("/web/reb/upoints/saveUpoints.json")).get("msg").asText());
    }

    @Test
    void signedInMemberSeesOwnBalanceOnly() throws Exception {
        saveAccount("b1");
        String own = saveAccount("b2").asText();
        // Answers a single account object, not a page: the one belonging to the session's member.
        // It is null without a session and for b3, which has no account.
        JsonNode balance = call(get("/web/reb/upoints/queryUpointsPageStr.json").session(signIn("b2")));
        assertEquals(own, balance.get("upointsId").asText());
        assertNull(call(get("/web/reb/upoints/queryUpointsPageStr.json")));
        assertNull(call(get("/web/reb/upoints/queryUpointsPageStr.json").session(signIn("b3"))));
    }

    @Test
    void grantIsSavedUnderABillNumberSentToOaAndListedWithTheFlows() throws Exception {
        JsonNode granted = grant("{\"memberCode\":\"g1\",\"memberName\":\"Gus\",\"upointsListNum\":50,\"upointsBfonum\":50,"
                + "\"upointsListExname\":\"Gus Ltd\"}");
        assertEquals("success", granted.get("errorCode").asText());
        // A second flow is seeded in tenant 00000009. The tenant listing below must not show it.
        api("reb.upoints.saveUpointsList", "d", "{\"memberCode\":\"g1\",\"tenantCode\":\"00000009\"}");

        MockHttpSession session = signIn("g1");
        // This listing needs a session; the same request without one answers null.
        JsonNode own = call(get("/web/reb/upoints/queryUpointsListPageToStr.json").session(session).param("memberCode", "g1"));
        assertEquals(1, own.get("total").asInt());
        JsonNode flow = own.get("list").get(0);
        String code = flow.get("upointsListCode").asText();
        // The bill number is exactly eight digits.
        assertTrue(code.matches("\\d{8}"), code);
        assertNull(call(get("/web/reb/upoints/queryUpointsListPageToStr.json").param("memberCode", "g1")));

        JsonNode tenants = call(get("/web/reb/upoints/queryUpointsListPage.json"));
        assertTrue(tenants.get("list").findValuesAsText("upointsListCode").contains(code));
        assertFalse(tenants.get("list").findValuesAsText("tenantCode").contains("00000009"));
        // A flow for g2 in the same tenant. The memberCode filter must still find only g1's single
        // flow.
        api("reb.upoints.saveUpointsList", "d", "{\"memberCode\":\"g2\",\"tenantCode\":\"00000000\"}");
        assertEquals(1, call(get("/web/reb/upoints/queryUpointsListPage.json").param("memberCode", "g1")).get("total").asInt());

        JsonNode got = call(get("/web/reb/upoints/getUpointsList.json").param("upointsListId", flow.get("upointsListId").asText()));
        assertEquals(code, got.get("upointsListCode").asText());
        assertEquals(50, got.get("upointsListNum").asInt());

        // The grant is sent under its bill number. The grant type is fixed text, the applicant
        // comes from memberName, the customer from upointsListExname and the amount from
        // upointsListNum.
        JsonNode sent = api("mh.busStore.getGrant", "grantNo", code);
        assertEquals("返利发放", sent.get("grantType").asText());
        assertEquals("Gus", sent.get("applyPerson").asText());
        assertEquals("Gus Ltd", sent.get("customerName").asText());
        assertEquals(50, sent.get("amout").asInt());
        assertEquals("null", call(post("/web/reb/upoints/saveUpointsList.json")).get("msg").asText());
    }

    @Test
    void accountsAreFilteredByPhoneAndGivenTheMembersPhoneAndChannel() throws Exception {
        saveUserinfo("p1", "13900000001", "North");
        saveAccount("p1");
        saveAccount("p2");
        JsonNode page = call(get("/web/reb/upoints/queryUpointsPageToStr.json").param("userinfoPhone", "13900000001"));
        assertEquals(1, page.get("total").asInt());
        assertEquals("p1", page.get("list").get(0).get("memberCode").asText());
        // A phone belonging to no user matches no account (total 0).
        assertEquals(0, call(get("/web/reb/upoints/queryUpointsPageToStr.json").param("userinfoPhone", "13900000009")).get("total").asInt());

        // With getUserPhone=1, each row gets the phone and channel from its member's user info. p2
        // has none, so its phone stays null; rows follow the memberCode order.
        page = call(get("/web/reb/upoints/queryUpointsPageToStr.json").param("memberCode", "p1,p2").param("getUserPhone", "1"));
        JsonNode filled = page.get("list").get(0);
        assertEquals("13900000001", filled.get("userinfoPhone").asText());
        assertEquals("c-North", filled.get("channelCode").asText());
        assertEquals("North", filled.get("channelName").asText());
        assertTrue(page.get("list").get(1).get("userinfoPhone").isNull());
    }

    @Test
    void exportWritesOneRowPerAccountOrOneRowPerFlow() throws Exception {
        saveUserinfo("e1", "13700000001", "East");
        saveAccount("e1");
        saveAccount("e2");
        // Direction 0 adds 100, and direction 8 takes 30 leaving 70. The export shows each
        // direction as text and writes the deduction as -30.
        grant("{\"memberCode\":\"e1\",\"upointsListDirection\":\"0\",\"upointsListNum\":100,\"upointsAfnum\":100}");
        grant("{\"memberCode\":\"e1\",\"upointsListDirection\":\"8\",\"upointsListNum\":30,\"upointsAfnum\":70}");

        // With excelTemplate set, the query answers null and writes the workbook instead.
        // UpointsExcel writes one row per account; e2 has no user info, so its phone cell is
        // empty.
        assertNull(call(get("/web/reb/upoints/queryUpointsPageToStr.json").param("memberCode", "e1,e2").param("excelTemplate", "UpointsExcel")));
        List<Map<String, String>> accounts = exported("UpointsPageExport.xlsx");
        assertEquals(2, accounts.size());
        assertEquals("e1", accounts.get(0).get("memberCode"));
        assertEquals("13700000001", accounts.get(0).get("userinfoPhone"));
        assertEquals("East", accounts.get(0).get("channelName"));
        assertEquals("", accounts.get(1).get("userinfoPhone"));

        // UpointsAndListExcel writes one row per flow, plus a row for an account with none: e1's
        // two flows, then e2 with an empty gmtCreate, 3 rows in all.
        assertNull(call(get("/web/reb/upoints/queryUpointsPageToStr.json").param("memberCode", "e1,e2")
                .param("excelTemplate", "UpointsAndListExcel")));
        List<Map<String, String>> flows = exported("UpointsListExport.xlsx");
        assertEquals(3, flows.size());
        assertEquals("充值返利", flows.get(0).get("upointsListDirection"));
        assertEquals("100", flows.get(0).get("upointsListNum"));
        assertEquals("订单抵扣", flows.get(1).get("upointsListDirection"));
        assertEquals("-30", flows.get(1).get("upointsListNum"));
        assertEquals("70", flows.get(1).get("upointsAfnum"));
        // The flow date is written as yyyy-MM-dd; memberMcode carries the member's phone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), flows.get(1).get("gmtCreate"));
        assertEquals("13700000001", flows.get(1).get("memberMcode"));
        assertEquals("e2", flows.get(2).get("memberCode"));
        assertEquals("", flows.get(2).get("gmtCreate"));
    }
}
