/*
 * Drives the price-base controllers under two prefixes, the plain one and the ForOCOP one, through
 * MockMvc against RouterStandIn. It checks that saves under the Plat, Bus and User roles stamp the
 * matching member and that open and stop each act only from their own start state. It also checks
 * deletion of ranges by an id list, and the field checks and once-only rules of
 * saveMpMpriceByBusNew for a channel price and for a one-customer price. The helpers price and msg
 * build and send the domain JSON. One test replaces the router with a new instance on the same
 * port.
 */
package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.stub.RouterStandIn;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class MpMpriceBaseConTest extends BffTestBase {

    private static final String BASE = "/web/mpr/mpMpriceBase/";
    /**
     * Tests that loop over both prefixes expect the same answers from each.
     */
    private static final String OCOP = "/web/mpr/mpMpriceBaseForOCOP/";

    @Test
    void pricesAreSavedAndListedUnderTheMemberOfEachRole() throws Exception {
        // path.length() tells the rounds apart: BASE has 22 characters and OCOP 29, so member
        // codes such as m22 and m29 keep each round's records separate.
        for (String path : new String[] {BASE, OCOP}) {
            // The extra pairs give the session a parent code and name, which the Bus role expects
            // as its member.
            MockHttpSession session = signIn("m" + path.length(), "userinfoParentCode", "p" + path.length(),
                    "userinfoParentName", "Parent");
            // Each row is role suffix, expected memberCode and expected memberName: Plat expects
            // plat0001 with a fixed name, Bus the parent, and User the signed-in member with the
            // company name signIn builds ("Comp " plus the code).
            String[][] roles = {{"Plat", "plat0001", "平台"}, {"Bus", "p" + path.length(), "Parent"},
                    {"User", "m" + path.length(), "Comp m" + path.length()}};
            for (String[] role : roles) {
                assertEquals("success", call(post(path + "saveMpMpriceBy" + role[0] + ".json").session(session)
                        .param("mpMpriceDomain", "{\"mpriceName\":\"" + path + "\"}")).get("errorCode").asText());
            }
            for (String[] role : roles) {
                // Filtering by mpriceName = path keeps other rounds' records out, so each role's
                // query must find exactly one record.
                JsonNode page = call(get(path + "queryMpMpricePageBy" + role[0] + ".json").session(session).param("mpriceName", path));
                assertEquals(1, page.get("total").asInt(), role[0]);
                assertEquals(role[1], page.get("list").get(0).get("memberCode").asText());
                assertEquals(role[2], page.get("list").get(0).get("memberName").asText());
                assertEquals("00000000", page.get("list").get(0).get("tenantCode").asText());
            }
            // A member signed in without a parent code becomes its own Bus member.
            MockHttpSession solo = signIn("solo" + path.length());
            call(post(path + "saveMpMpriceByBus.json").session(solo).param("mpMpriceDomain", "{}"));
            JsonNode own = call(get(path + "queryMpMpricePageByBus.json").session(solo)).get("list").get(0);
            assertEquals("solo" + path.length(), own.get("memberCode").asText());

            // With no session the Plat save is refused with error, and the Plat query answers an
            // empty body.
            JsonNode refused = call(post(path + "saveMpMpriceByPlat.json").param("mpMpriceDomain", "{}"));
            assertEquals("error", refused.get("errorCode").asText());
            assertNull(call(get(path + "queryMpMpricePageByPlat.json")));
        }
    }

    @Test
    void openAndStopChangeOnlyTheirOwnStatesAndRangesAreDeletedByIds() throws Exception {
        MockHttpSession session = signIn("s1");
        for (String path : new String[] {BASE, OCOP}) {
            // A save's dataObj holds the new record's id.
            String id = call(post(path + "saveMpMpriceByUser.json").session(session).param("mpMpriceDomain", "{}"))
                    .get("dataObj").asText();
            // The first open succeeds and sets dataState 1; a second open and a stop from state 1
            // are both refused.
            assertEquals("success", call(post(path + "openMpMpriceState.json").param("mpMpriceId", id)).get("errorCode").asText());
            assertEquals(1, state(id));
            assertEquals("error", call(post(path + "openMpMpriceState.json").param("mpMpriceId", id)).get("errorCode").asText());
            assertEquals("error", call(post(path + "stoppeMpMpriceState.json").param("mpMpriceId", id)).get("errorCode").asText());
            // Stop succeeds only after dataState is set to 2 directly through the router's api,
            // and it then leaves state -1.
            api("mpr.mpMprice.updateMpMpriceState", "mpriceId", id, "dataState", "2");
            assertEquals("success", call(post(path + "stoppeMpMpriceState.json").param("mpMpriceId", id)).get("errorCode").asText());
            assertEquals(-1, state(id));

            // Three ranges of each kind share mpriceCode = path; deleting the first and third by a
            // comma-separated id list must leave only the middle one.
            for (String kind : new String[] {"Mem", "Conf"}) {
                String[] ids = new String[3];
                for (int i = 0; i < 3; i++) {
                    ids[i] = call(post("/web/mpr/mpMprice/saveMpMprice" + kind + ".json").param("mpriceCode", path))
                            .get("dataObj").asText();
                }
                assertEquals("success", call(post(path + "deleteMpMprice" + kind + "ByIds.json")
                        .param("mpMprice" + kind + "Ids", ids[0] + "," + ids[2])).get("errorCode").asText());
                JsonNode left = call(get("/web/mpr/mpMprice/queryMpMprice" + kind + "Page.json").param("mpriceCode", path));
                assertEquals(1, left.get("total").asInt());
                assertEquals(ids[1], left.get("list").get(0).get("mprice" + kind + "Id").asText());
            }
        }
    }

    /**
     * Reads dataState through the plain price controller's get endpoint.
     */
    private int state(String id) throws Exception {
        return call(get("/web/mpr/mpMprice/getMpMprice.json").param("mpMpriceId", id)).get("dataState").asInt();
    }

    @Test
    void channelPriceNeedsEveryFieldAndIsSetOncePerChannelAndGoods() throws Exception {
        MockHttpSession session = signIn("b1", "userinfoParentCode", "p1", "userinfoParentName", "Parent");
        // channelCode as the member type makes this a channel price for goods g1.
        ObjectNode domain = price("g1", "channelCode", "");
        // Removing any one of these fields must give the same required-field message; the field
        // name labels a failing assertion.
        for (String field : ("channelSort channelType mpricePro mpriceVer mpriceWeight channelCode channelName mpriceSydate "
                + "mpriceEydate mpriceName mpricePrice mpriceOpcode1 mpriceOpcode2 mpriceOpcode3 mpriceOpcode6 mpriceOpcode8").split(" ")) {
            assertEquals("必传参数没有传", msg(BASE, session, domain.deepCopy().without(field)), field);
        }
        // With only an empty session, the msg reads as "null".
        assertEquals("null", msg(BASE, null, domain));
        assertEquals("success", msg(BASE, session, domain));

        // mpriceOpcode1 holds the goods code, so the saved record is found by g1.
        JsonNode saved = call(get("/web/mpr/mpMprice/queryMpMpricePage.json").param("mpriceOpcode1", "g1")).get("list").get(0);
        // A channel price is stored with dataState 4, mpriceType 5 and the parent p1 as member,
        // and its conf entry's mpriceConfDes also reads 5.
        assertEquals(4, saved.get("dataState").asInt());
        assertEquals("5", saved.get("mpriceType").asText());
        assertEquals("p1", saved.get("memberCode").asText());
        assertEquals("v", saved.get("mpMpriceMemDomainList").get(0).get("mpriceMemValue").asText());
        assertEquals("5", saved.get("mpMpriceConfDomainList").get(0).get("mpriceConfDes").asText());

        // The same goods on the same channel is refused a second time, while the different goods
        // g2 is accepted.
        assertEquals("渠道下该商品已经设置了价格，不可重复设置", msg(BASE, session, domain));
        assertEquals("success", msg(BASE, session, price("g2", "channelCode", "")));
    }

    @Test
    void oneCustomerOnePriceNeedsTheChannelPriceFirstAndIsSetOncePerCustomer() throws Exception {
        MockHttpSession session = signIn("b2");
        // userinfoCode as the member type, with customer cu1 in mpriceOpcode7, makes this a
        // one-customer price for goods o1.
        ObjectNode domain = price("o1", "userinfoCode", "cu1");
        // On the ForOCOP prefix, removing any one of these four gives the required-field message.
        for (String field : "mpriceOpcode4 mpriceOpcode5 mpriceOpcode7 mpMpriceMemDomainList".split(" ")) {
            assertEquals("必传参数没有传", msg(OCOP, session, domain.deepCopy().without(field)), field);
        }
        // Refused until a channel price exists for goods o1; saving one on the plain prefix lets
        // the same request succeed.
        assertEquals("先有渠道价后才可以设置一客一价", msg(OCOP, session, domain));
        assertEquals("success", msg(BASE, session, price("o1", "channelCode", "")));

        assertEquals("success", msg(OCOP, session, domain));
        JsonNode saved = call(get("/web/mpr/mpMprice/queryMpMpricePage.json").param("mpriceOpcode7", "cu1")).get("list").get(0);
        // Stored with mpriceType 6 and dataState 4, with the signed-in member b2 itself as member
        // since it has no parent, and with a conf entry that also reads 6.
        assertEquals("6", saved.get("mpriceType").asText());
        assertEquals(4, saved.get("dataState").asInt());
        assertEquals("b2", saved.get("memberCode").asText());
        assertEquals("6", saved.get("mpMpriceConfDomainList").get(0).get("mpriceConfDes").asText());

        // A second price for customer cu1 is refused, while customer cu2 on the same goods is
        // accepted.
        assertEquals("该渠道下商品已经设置过一客一价，不可以重复设置", msg(OCOP, session, domain));
        assertEquals("success", msg(OCOP, session, price("o1", "userinfoCode", "cu2")));
    }

    @Test
    void aFreshStoreWithOnePlainPriceTakesTheFirstChannelPrice() throws Exception {
        // The new router keeps the old port, so the bff.router-url the application was given still
        // reaches it.
        int port = router.getPort();
        router.stop();
        router = new RouterStandIn(port);
        router.start();
        // A price with no fields is saved first through the platform member plat0001.
        assertEquals("success", call(post(BASE + "saveMpMpriceByPlat.json").session(signIn("plat0001"))
                .param("mpMpriceDomain", "{}")).get("errorCode").asText());
        MockHttpSession session = signIn("b3");
        // That price does not count as a channel price: the one-customer save is still refused,
        // and a real channel price for f1 then saves.
        assertEquals("先有渠道价后才可以设置一客一价", msg(OCOP, session, price("f1", "userinfoCode", "cu1")));
        assertEquals("success", msg(BASE, session, price("f1", "channelCode", "")));
    }

    private String msg(String path, MockHttpSession session, JsonNode domain) throws Exception {
        // A null session becomes an empty MockHttpSession, so the request has no signed-in user;
        // only the msg field of the reply is returned.
        return call(post(path + "saveMpMpriceByBusNew.json").session(session == null ? new MockHttpSession() : session)
                .param("mpMpriceDomain", domain.toString())).get("msg").asText();
    }

    private static ObjectNode price(String goods, String memberType, String customer) throws Exception {
        // Every field is filled: goods goes into mpriceOpcode1, customer into mpriceOpcode7, and
        // memberType into the one mpMpriceMemDomainList entry, while mpMpriceConfDomainList holds
        // one empty entry.
        return (ObjectNode) JSON.readTree("{\"channelSort\":\"0\",\"channelType\":\"0\",\"mpricePro\":\"2\",\"mpriceVer\":0,"
                + "\"mpriceWeight\":1,\"channelCode\":\"c1\",\"channelName\":\"Shop\",\"mpriceSydate\":\"2026-01-01 00:00:00\","
                + "\"mpriceEydate\":\"2026-12-31 00:00:00\",\"mpriceName\":\"P\",\"mpricePrice\":5,\"mpriceOpcode1\":\"" + goods
                + "\",\"mpriceOpcode2\":\"s\",\"mpriceOpcode3\":\"s\",\"mpriceOpcode4\":\"s\",\"mpriceOpcode5\":\"s\","
                + "\"mpriceOpcode6\":\"s\",\"mpriceOpcode7\":\"" + customer + "\",\"mpriceOpcode8\":\"s\",\"mpMpriceMemDomainList\":"
                + "[{\"mpriceMemType\":\"" + memberType + "\",\"mpriceMemValue\":\"v\"}],\"mpMpriceConfDomainList\":[{}]}");
    }
}
