/*
 * Exercises the price-list web endpoints through the base class's call helper. Three record kinds
 * each go through save, page query, get, update, state change and delete. The batch and single
 * submission endpoints under two path prefixes are then checked for the change records they write,
 * which are read back by price code through the page query. Each test uses its own price codes so
 * one test's records never match another's query. One test stops the base class's router and
 * starts a new one on the same port in a finally block, so later tests still get answers.
 */
package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.stub.RouterStandIn;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class MpMpricelistConTest extends BffTestBase {

    /**
     * The two prefixes differ only in the mpriceType stamped on change records: 5 under LIST and 6
     * under OCOP. In both, mpricePro is 3 for a change submission and 4 for a deletion, as the
     * flow checks assert.
     */
    private static final String LIST = "/web/mpr/mpMpricelist/", OCOP = "/web/mpr/mpMpricelistForOCOP/";

    @Test
    void mpricelistLifecycle() throws Exception {
        // The saved pairs post mpriceMprice as "10". The update then changes it to "12.5", and the
        // final get expects the new value.
        lifecycle("MpMpricelist", "mpriceMprice", "12.5", "mpriceCode", "P1", "mpriceMprice", "10", "mpriceSydate", "2024-01-01 00:00:00");
    }

    @Test
    void mpriceMemlistLifecycle() throws Exception {
        lifecycle("MpMpriceMemlist", "mpriceMemValue", "m2", "mpriceCode", "P1", "mpriceMemType", "1", "mpriceMemValue", "m1");
    }

    @Test
    void mpriceConflistLifecycle() throws Exception {
        lifecycle("MpMpriceConflist", "mpriceConfDes", "c2", "mpriceCode", "P1", "mpriceConfDes", "c1");
    }

    @Test
    void draftsSubmittedGiveOneChangeRecordEachWithTheirPathsType() throws Exception {
        // Both items are drafts (dataState 4) with a price, so the batch is accepted. Here a null
        // answer from call marks success.
        assertNull(call(post(LIST + "saveListMpMpricelistForU.json").param("mpMpriceDomainList",
                "[" + item("U1", 4, "9.5") + "," + item("U2", 4, "8") + "]")));
        assertNull(call(post(OCOP + "saveListMpMpricelistForU.json").param("mpMpriceDomainList", "[" + item("U6", 4, "9.5") + "]")));
        // A comma list of codes matches both U1 and U2 in one query, giving exactly their two
        // records. U6, from the OCOP path, is read by itself.
        JsonNode flows = flows("U1,U2");
        assertEquals(2, flows.size());
        flow(flows.get(0), "5", "3");
        flow(flows.get(1), "5", "3");
        // The second record carries the second item's own end date and price "8", so each item is
        // copied into its own record.
        assertEquals("2024-12-31 00:00:00", flows.get(1).get("mpriceEydate").asText());
        assertEquals("8", flows.get(1).get("mpriceMprice").asText());
        flow(flows("U6").get(0), "6", "3");
        assertEquals("9.5", flows("U6").get(0).get("mpriceMprice").asText());
    }

    @Test
    void draftSubmissionRefusesIncompleteAndNonDraftItems() throws Exception {
        // The whole batch is refused if any item lacks its price (the message counts items from 1,
        // here the second) or if any item is not a draft (state 2). The check below shows that no
        // record is written, not even for the complete first item.
        refused(call(post(LIST + "saveListMpMpricelistForU.json").param("mpMpriceDomainList",
                "[" + item("R1", 4, "1") + "," + item("R1", 4, "null") + "]")), "第2个渠道参数传送不全");
        refused(call(post(LIST + "saveListMpMpricelistForU.json").param("mpMpriceDomainList",
                "[" + item("R1", 4, "1") + "," + item("R1", 2, "1") + "]")), "存在非草稿状态，不能进行批量提交");
        assertEquals(0, flows("R1").size());
    }

    @Test
    void oneChangeSubmittedGivesAChangeRecordOnlyWhenEffectiveOrExpired() throws Exception {
        // The single-item endpoint checks completeness before state: a state-2 item with a null
        // price fails as incomplete. A complete draft (state 4) is refused because only states 2
        // and -1 are accepted here.
        refused(call(post(LIST + "saveMpMpricelistForU.json").param("mpMpriceDomain", item("C1", 2, "null"))), "参数传送不全");
        refused(call(post(LIST + "saveMpMpricelistForU.json").param("mpMpriceDomain", item("C1", 4, "9.5"))),
                "只有已生效，已失效的时候可以修改");
        assertEquals(0, flows("C1").size());
        assertNull(call(post(LIST + "saveMpMpricelistForU.json").param("mpMpriceDomain", item("C1", 2, "9.5"))));
        assertNull(call(post(OCOP + "saveMpMpricelistForU.json").param("mpMpriceDomain", item("C6", -1, "9.5"))));
        JsonNode flows = flows("C1");
        assertEquals(1, flows.size());
        flow(flows.get(0), "5", "3");
        assertEquals("9.5", flows.get(0).get("mpriceMprice").asText());
        // The change record keeps the item's start date as sent.
        assertEquals("2024-01-01 00:00:00", flows.get(0).get("mpriceSydate").asText());
        flow(flows("C6").get(0), "6", "3");
    }

    @Test
    void deletionsSubmittedGiveADeletionRecordForEachItemNotADraft() throws Exception {
        // D1 is a draft and D2 has state 2. Only D2 gets a deletion record, so drafts are skipped
        // silently rather than refusing the batch.
        assertNull(call(post(LIST + "saveListMpMpricelistForD.json").param("mpMpriceDomainList",
                "[" + item("D1", 4, "9.5") + "," + item("D2", 2, "9.5") + "]")));
        assertNull(call(post(OCOP + "saveListMpMpricelistForD.json").param("mpMpriceDomainList", "[" + item("D6", -1, "9.5") + "]")));
        JsonNode flows = flows("D1,D2");
        assertEquals(1, flows.size());
        assertEquals("D2", flows.get(0).get("mpriceCode").asText());
        flow(flows.get(0), "5", "4");
        flow(flows("D6").get(0), "6", "4");
    }

    @Test
    void deletionSubmissionRefusesIncompleteItemsAndItemsAwaitingReviewOrEffect() throws Exception {
        // One item in state 0 refuses the whole batch even though the first item (state 2) is
        // fine. A state-1 item gets a different message, and a missing price reports the item's
        // 1-based position.
        refused(call(post(LIST + "saveListMpMpricelistForD.json").param("mpMpriceDomainList",
                "[" + item("E1", 2, "1") + "," + item("E1", 0, "1") + "]")), "渠道中有处于待审核的，不能提交");
        refused(call(post(LIST + "saveListMpMpricelistForD.json").param("mpMpriceDomainList", "[" + item("E1", 1, "1") + "]")),
                "渠道中有处于待生效的，不能提交");
        refused(call(post(LIST + "saveListMpMpricelistForD.json").param("mpMpriceDomainList", "[" + item("E1", 2, "null") + "]")),
                "第1个渠道参数传送不全");
        assertEquals(0, flows("E1").size());
    }

    @Test
    void aFailedBatchSaveIsHandedBack() throws Exception {
        // The port is kept so that the replacement router listens where the endpoints already
        // expect it.
        int port = router.getPort();
        router.stop();
        try {
            // With nothing answering, both batch endpoints hand the failure back as an error with
            // the text "no answer" instead of throwing.
            refused(call(post(LIST + "saveListMpMpricelistForU.json").param("mpMpriceDomainList", "[" + item("F1", 4, "1") + "]")),
                    "no answer");
            refused(call(post(LIST + "saveListMpMpricelistForD.json").param("mpMpriceDomainList", "[" + item("F1", 2, "1") + "]")),
                    "no answer");
        } finally {
            router = new RouterStandIn(port);
            router.start();
        }
    }

    /** save (form), query, get, update, state and delete of one kind of flow record; saved: name/value pairs posted and read back. */
    private void lifecycle(String kind, String field, String changed, String... saved) throws Exception {
        // Names drop the kind's first three letters: "MpMpricelist" gives param "mpMpricelistId"
        // for get, state and delete, and id "mpricelistId" for the listed row and the update form.
        String param = "mpM" + kind.substring(3) + "Id", id = "m" + kind.substring(3) + "Id";
        // The same pairs feed both the save form and the query filter, so the query must find
        // exactly the record just saved.
        MockHttpServletRequestBuilder save = post(LIST + "save" + kind + ".json"), query = get(LIST + "query" + kind + "Page.json");
        for (int i = 0; i < saved.length; i += 2) {
            save.param(saved[i], saved[i + 1]);
            query.param(saved[i], saved[i + 1]);
        }
        JsonNode answer = call(save);
        // The whole answer is the failure message, so a refused save shows the server's reply.
        assertEquals("success", answer.get("errorCode").asText(), answer.toString());
        String key = answer.get("dataObj").asText();
        JsonNode page = call(query);
        assertEquals(1, page.get("total").asInt());
        assertEquals(key, page.get("list").get(0).get(id).asText());
        // No tenant is posted; the server fills it from the request.
        assertEquals("00000000", page.get("list").get(0).get("tenantCode").asText());
        JsonNode record = call(get(LIST + "get" + kind + ".json").param(param, key));
        for (int i = 0; i < saved.length; i += 2) {
            assertEquals(saved[i + 1], record.get(saved[i]).asText());
        }
        MockHttpServletRequestBuilder update = post(LIST + "update" + kind + ".json").param(id, key);
        if (field != null) {
            update.param(field, changed);
        }
        assertEquals("success", call(update).get("errorCode").asText());
        // Moving from old state 0 to 2 only succeeds because a freshly saved record starts in
        // state 0.
        JsonNode state = call(post(LIST + "update" + kind + "State.json").param(param, key).param("dataState", "2").param("oldDataState", "0"));
        assertEquals("success", state.get("errorCode").asText());
        record = call(get(LIST + "get" + kind + ".json").param(param, key));
        assertEquals(2, record.get("dataState").asInt());
        if (field != null) {
            assertEquals(changed, record.get(field).asText());
        }
        assertEquals("success", call(post(LIST + "delete" + kind + ".json").param(param, key)).get("errorCode").asText());
        assertNull(call(get(LIST + "get" + kind + ".json").param(param, key)));
    }

    /** A price item as the pages send it; price "null" leaves mpricePrice out. */
    private static String item(String code, int dataState, String price) {
        // Every item shares channel ch0001/Web and the same date range, matching what flow checks.
        // The price is spliced in unquoted, so it must be valid JSON value text such as 9.5 or
        // null.
        return "{\"mpriceCode\":\"" + code + "\",\"mpriceSydate\":\"2024-01-01 00:00:00\",\"mpriceEydate\":\"2024-12-31 00:00:00\","
                + "\"channelCode\":\"ch0001\",\"channelName\":\"Web\",\"mpricePrice\":" + price + ",\"dataState\":" + dataState + "}";
    }

    private JsonNode flows(String mpriceCode) throws Exception {
        // Answers the page's list array. mpriceCode may be a comma list of codes.
        return call(get(LIST + "queryMpMpricelistPage.json").param("mpriceCode", mpriceCode)).get("list");
    }

    private static void flow(JsonNode flow, String mpriceType, String mpricePro) {
        // Type tells which path wrote the record and pro tells which action; the channel comes
        // from the item and the tenant from the server.
        assertEquals(mpriceType, flow.get("mpriceType").asText());
        assertEquals(mpricePro, flow.get("mpricePro").asText());
        assertEquals("Web", flow.get("channelName").asText());
        assertEquals("ch0001", flow.get("channelCode").asText());
        assertEquals("00000000", flow.get("tenantCode").asText());
    }

    private static void refused(JsonNode answer, String msg) {
        // A refusal is an answer with errorCode "error" and exactly this message text.
        assertEquals("error", answer.get("errorCode").asText());
        assertEquals(msg, answer.get("msg").asText());
    }
}
