/*
 * Exercises the plain price controller and its two range kinds, Mem and Conf, end to end: save,
 * page query, update, state change, get and delete, with each reply read as JSON through MockMvc
 * and no signed-in session. It checks the flow-record update, which needs six fields and writes a
 * record read back through the router's mpr.mpMpricelist api. It also covers the cache-load
 * endpoint and the group-member listing, whose group rows and users are seeded straight into the
 * router with api.
 */
package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class MpMpriceConTest extends BffTestBase {

    private static final String PATH = "/web/mpr/mpMprice/";

    @Test
    void priceIsSavedListedUpdatedStateChangedAndDeleted() throws Exception {
        // No tenant is sent, yet the get below reports 00000000, so the tenant is filled in on the
        // server side.
        String id = call(post(PATH + "saveMpMprice.json").param("mpriceName", "Spring").param("mpricePrice", "9.5"))
                .get("dataObj").asText();
        JsonNode page = call(get(PATH + "queryMpMpricePage.json").param("mpriceName", "Spring"));
        assertEquals(1, page.get("total").asInt());
        assertEquals(id, page.get("list").get(0).get("mpriceId").asText());
        // textValue is null unless the node is a JSON string, so this asserts that a code was
        // generated as text.
        assertNotNull(page.get("list").get(0).get("mpriceCode").textValue());

        // The id goes in unquoted and becomes a JSON number.
        String domain = "{\"mpriceId\":" + id + ",\"mpricePrice\":8}";
        assertEquals("success", call(post(PATH + "updateMpMprice.json").param("mpMpriceDomain", domain)).get("errorCode").asText());
        // The state change names both the new and the expected old dataState.
        assertEquals("success", call(post(PATH + "updateMpMpriceState.json").param("mpMpriceId", id).param("dataState", "1")
                .param("oldDataState", "0")).get("errorCode").asText());
        JsonNode price = call(get(PATH + "getMpMprice.json").param("mpMpriceId", id));
        assertEquals(8, price.get("mpricePrice").asInt());
        // The update sent only mpriceId and the price, yet the name is still Spring, so fields
        // left out of an update are kept.
        assertEquals("Spring", price.get("mpriceName").asText());
        assertEquals("00000000", price.get("tenantCode").asText());
        assertEquals(1, price.get("dataState").asInt());

        assertEquals("success", call(post(PATH + "deleteMpMprice.json").param("mpMpriceId", id)).get("errorCode").asText());
        // After delete, get answers an empty body, which call turns into null.
        assertNull(call(get(PATH + "getMpMprice.json").param("mpMpriceId", id)));
    }

    @Test
    void updateWithFlowRecordNeedsEveryFieldAndSavesTheFlowRecord() throws Exception {
        String id = call(post(PATH + "saveMpMprice.json").param("mpriceName", "Flow")).get("dataObj").asText();
        String code = call(get(PATH + "getMpMprice.json").param("mpMpriceId", id)).get("mpriceCode").asText();
        // tenantCode "other" is sent on purpose; both the flow record and the price later report
        // 00000000, so the domain's tenant is not what gets stored.
        ObjectNode domain = (ObjectNode) JSON.readTree("{\"mpriceId\":" + id + ",\"mpriceCode\":\"" + code
                + "\",\"mpriceSydate\":\"2026-01-01 00:00:00\",\"mpriceEydate\":\"2026-12-31 00:00:00\",\"channelCode\":\"c1\","
                + "\"channelName\":\"Shop\",\"mpricePrice\":7,\"mpriceMprice\":9,\"tenantCode\":\"other\"}");
        // Removing any one of these six fields must give the same msg; mpriceMprice and tenantCode
        // are not among them.
        for (String field : "mpriceCode mpriceSydate mpriceEydate channelCode channelName mpricePrice".split(" ")) {
            JsonNode refused = call(post(PATH + "updateMpMpriceNew.json").param("mpMpriceDomain",
                    domain.deepCopy().without(field).toString()));
            assertEquals("参数传送不全", refused.get("msg").asText(), field);
        }
        // No flow record exists before the valid update, so the count after it reflects only that
        // update.
        assertEquals(0, api("mpr.mpMpricelist.queryMpMpricelistPage", "map", "{}").get("total").asInt());

        JsonNode updated = call(post(PATH + "updateMpMpriceNew.json").param("mpMpriceDomain", domain.toString()));
        assertEquals("success", updated.get("errorCode").asText());
        JsonNode flow = api("mpr.mpMpricelist.queryMpMpricelistPage", "map", "{\"mpriceCode\":\"" + code + "\"}");
        assertEquals(1, flow.get("total").asInt());
        assertEquals("Shop", flow.get("list").get(0).get("channelName").asText());
        // The flow record's mpriceMprice is 7, the new mpricePrice, not the 9 sent as
        // mpriceMprice.
        assertEquals(7, flow.get("list").get(0).get("mpriceMprice").asInt());
        assertEquals("2026-12-31 00:00:00", flow.get("list").get(0).get("mpriceEydate").asText());
        assertEquals("00000000", flow.get("list").get(0).get("tenantCode").asText());
        JsonNode price = call(get(PATH + "getMpMprice.json").param("mpMpriceId", id));
        assertEquals(7, price.get("mpricePrice").asInt());
        assertEquals("c1", price.get("channelCode").asText());
        assertEquals("00000000", price.get("tenantCode").asText());
    }

    @Test
    void memberRangesAndGoodsSettingsAreSavedListedUpdatedStateChangedAndDeleted() throws Exception {
        rangeLifecycle("Mem", "mpriceMemValue");
        rangeLifecycle("Conf", "mpriceConfDes");
    }

    /**
     * kind builds both the endpoint names and the id parameter. Example: Mem gives
     * saveMpMpriceMem.json and mpMpriceMemId.
     */
    private void rangeLifecycle(String kind, String field) throws Exception {
        String idParam = "mpMprice" + kind + "Id";
        String id = call(post(PATH + "saveMpMprice" + kind + ".json").param("mpriceCode", "r1").param(field, "a"))
                .get("dataObj").asText();
        JsonNode page = call(get(PATH + "queryMpMprice" + kind + "Page.json").param("mpriceCode", "r1"));
        assertEquals(1, page.get("total").asInt());
        assertEquals(id, page.get("list").get(0).get("mprice" + kind + "Id").asText());

        // Update sends the id as mprice plus kind plus Id, not the mpMprice-prefixed name used by
        // state, get and delete.
        assertEquals("success", call(post(PATH + "updateMpMprice" + kind + ".json").param("mprice" + kind + "Id", id)
                .param(field, "b")).get("errorCode").asText());
        assertEquals("success", call(post(PATH + "updateMpMprice" + kind + "State.json").param(idParam, id)
                .param("dataState", "1").param("oldDataState", "0")).get("errorCode").asText());
        JsonNode range = call(get(PATH + "getMpMprice" + kind + ".json").param(idParam, id));
        assertEquals("b", range.get(field).asText());
        assertEquals("00000000", range.get("tenantCode").asText());
        assertEquals(1, range.get("dataState").asInt());

        assertEquals("success", call(post(PATH + "deleteMpMprice" + kind + ".json").param(idParam, id)).get("errorCode").asText());
        assertNull(call(get(PATH + "getMpMprice" + kind + ".json").param(idParam, id)));
    }

    @Test
    void priceCacheLoadAnswersSuccess() throws Exception {
        // Posting with no parameters must still answer success.
        assertEquals("success", call(post(PATH + "queryApiparamAllotLoadCache.json")).get("errorCode").asText());
    }

    @Test
    void membersOfThePriceGroupAreListedAndNoGroupListAnswersNull() throws Exception {
        for (String user : new String[] {"u1", "u2"}) {
            // Group g1 gets u1 and u2; u3 is saved as a user but is not in the group, so it must
            // not be listed.
            api("um.group.saveGroupList", "umGroupListDomain", "{\"groupCode\":\"g1\",\"userinfoCode\":\"" + user + "\"}");
        }
        for (String user : new String[] {"u1", "u2", "u3"}) {
            api("um.user.saveUserinfo", "umUserDomainBean", "{\"userinfoCode\":\"" + user + "\",\"tenantCode\":\"00000000\"}");
        }
        // pg's range value is group g1, while pn points at g9, which has no group-list rows.
        call(post(PATH + "saveMpMpriceMem.json").param("mpriceCode", "pg").param("mpriceMemValue", "g1"));
        call(post(PATH + "saveMpMpriceMem.json").param("mpriceCode", "pn").param("mpriceMemValue", "g9"));

        JsonNode members = call(get(PATH + "queryMpMpriceMemGroupCodePage.json").param("mpriceCode", "pg"));
        assertEquals(2, members.get("total").asInt());
        assertEquals("u1", members.get("list").get(0).get("userinfoCode").asText());
        assertEquals("u2", members.get("list").get(1).get("userinfoCode").asText());
        // A group with no members answers an empty body rather than an empty page.
        assertNull(call(get(PATH + "queryMpMpriceMemGroupCodePage.json").param("mpriceCode", "pn")));
    }
}
