/*
 * Exercises the rebate points rule endpoints. A rule is posted as a JSON string with one goods row
 * and one users row in a signed-in session. It is then found by the page query and get, updated,
 * updated again with its rows, moved between states and deleted. The rule sent on to the busStore
 * getActive service is read back through the api helper. The last test seeds rules and settings
 * through api and then runs their page and update endpoints.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class RebPointsConTest extends BffTestBase {

    /**
     * The only placeholder is the rule name. The goods row is an empty object and the users row
     * names only a user, so the rule code seen on both rows is filled in by the server.
     */
    private static final String RULE = "{\"upointsName\":\"%s\",\"fundType\":\"cash\",\"pointsStartdate\":\"2024-01-01 00:00:00\","
            + "\"rebPointsGoodsDomainList\":[{}],\"rebPointsUsersDomainList\":[{\"pointsUserName\":\"North\"}]}";

    /** Opens a rule named name (with one goods row and one users row) and answers it as queryPointsPage lists it. */
    private JsonNode open(MockHttpSession session, String name) throws Exception {
        JsonNode saved = call(post("/web/reb/points/savePoints.json").session(session)
                .param("rebPointsDomainStr", String.format(RULE, name)));
        assertEquals("success", saved.get("errorCode").asText());
        // The query by name must find exactly one rule, so each test opens a rule with a unique
        // name.
        JsonNode page = call(get("/web/reb/points/queryPointsPage.json").session(session).param("upointsName", name));
        assertEquals(1, page.get("total").asInt());
        return page.get("list").get(0);
    }

    @Test
    void ruleOpenedIsSentToOaAndFoundWithItsRowsUnderItsFlCode() throws Exception {
        MockHttpSession session = signIn("m1");
        JsonNode listed = open(session, "Spring");
        String code = listed.get("pointsCode").asText();
        // The code is "FL", then today's date as yyyyMMdd, then four digits: 14 characters in all.
        assertTrue(code.matches("FL" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "\\d{4}"), code);
        // Member name and channel come from the session signed in as m1, not from the posted JSON.
        assertEquals("Ann", listed.get("memberName").asText());
        assertEquals("ch0001", listed.get("channelCode").asText());

        JsonNode rule = call(get("/web/reb/points/getPoints.json").param("pointsId", listed.get("pointsId").asText()));
        assertEquals(code, rule.get("rebPointsGoodsDomainList").get(0).get("pointsCode").asText());
        JsonNode user = rule.get("rebPointsUsersDomainList").get(0);
        assertEquals(code, user.get("pointsCode").asText());
        assertEquals("North", user.get("pointsUserName").asText());

        // The opened rule is also sent under grantNo equal to its code. The applicant is the
        // member name, the grant type is the rule's fundType, and the whole rule sits under
        // activeRebate.
        JsonNode active = api("mh.busStore.getActive", "grantNo", code);
        assertEquals("Ann", active.get("applyPerson").asText());
        assertEquals("cash", active.get("grantType").asText());
        assertEquals("Spring", active.get("activeRebate").get("upointsName").asText());

        // An unknown id answers null, and a save without rebPointsDomainStr answers the message
        // "null".
        assertNull(call(get("/web/reb/points/getPoints.json").param("pointsId", "999")));
        assertEquals("null", call(post("/web/reb/points/savePoints.json").session(session)).get("msg").asText());
    }

    @Test
    void ruleIsUpdatedWithItsRowsStateChangedListedAndDeleted() throws Exception {
        MockHttpSession session = signIn("m1");
        JsonNode listed = open(session, "Summer");
        String id = listed.get("pointsId").asText();
        JsonNode rule = call(get("/web/reb/points/getPoints.json").param("pointsId", id));

        JsonNode updated = call(post("/web/reb/points/updatePoints.json")
                .param("rebPointsDomainStr", "{\"pointsId\":" + id + ",\"pointsRemark\":\"late\"}"));
        assertEquals("success", updated.get("errorCode").asText());
        assertEquals("late", call(get("/web/reb/points/getPoints.json").param("pointsId", id)).get("pointsRemark").asText());

        // the goods row carries only its rule code and tenant: moved to another tenant, the rule no longer lists it
        String rows = "{\"pointsId\":" + id + ",\"pointsRemark\":\"rows\",\"rebPointsUsersDomainList\":[{\"pointsUserId\":"
                + rule.get("rebPointsUsersDomainList").get(0).get("pointsUserId") + ",\"pointsUserName\":\"South\"}],"
                + "\"rebPointsGoodsDomainList\":[{\"pointsGoodsId\":" + rule.get("rebPointsGoodsDomainList").get(0).get("pointsGoodsId")
                + ",\"tenantCode\":\"00000009\"}]}";
        // This update changes the users row's name in place, matched by its pointsUserId.
        assertEquals("success", call(post("/web/reb/points/updatePointsStr.json").param("rebPointsDomainStr", rows))
                .get("errorCode").asText());
        rule = call(get("/web/reb/points/getPoints.json").param("pointsId", id));
        assertEquals("rows", rule.get("pointsRemark").asText());
        assertEquals("South", rule.get("rebPointsUsersDomainList").get(0).get("pointsUserName").asText());
        assertEquals(0, rule.get("rebPointsGoodsDomainList").size());
        assertEquals("null", call(post("/web/reb/points/updatePointsStr.json")).get("msg").asText());

        // The state change compares oldDataState with the stored state: claiming 1 while the rule
        // is in 0 is refused with a message naming the stored state. The following call, 0 to 1,
        // succeeds.
        JsonNode refused = call(post("/web/reb/points/updatePointsState.json").param("pointsId", id)
                .param("dataState", "2").param("oldDataState", "1"));
        assertEquals("dataState is 0", refused.get("msg").asText());
        assertEquals("success", call(post("/web/reb/points/updatePointsState.json").param("pointsId", id)
                .param("dataState", "1").param("oldDataState", "0")).get("errorCode").asText());
        // queryPointsPageStr filters by name and the new state 1, so it finds the rule only after
        // the state change.
        JsonNode page = call(get("/web/reb/points/queryPointsPageStr.json").param("upointsName", "Summer").param("dataState", "1"));
        assertEquals(id, page.get("list").get(0).get("pointsId").asText());

        assertEquals("success", call(post("/web/reb/points/deletePoints.json").param("pointsId", id)).get("errorCode").asText());
        assertNull(call(get("/web/reb/points/getPoints.json").param("pointsId", id)));
    }

    @Test
    void rebateRulesAndSettingsAreListedForTheTenantAndUpdated() throws Exception {
        for (String kind : new String[] {"Rule", "Conf"}) {
            // Rule and Conf share one naming scheme: queryPoints{kind}Page, updatePoints{kind},
            // param rebPoints{kind}DomainStr and id points{kind}Id.
            String idName = "points" + kind + "Id";
            String domain = "rebPoints" + kind + "DomainStr";
            // The seeded record is in tenant 00000009, so the request's tenant sees a total of 0
            // before the update.
            api("reb.points.savePoints" + kind, "one", "{\"tenantCode\":\"00000009\"}");
            JsonNode page = call(get("/web/reb/points/queryPoints" + kind + "Page.json"));
            assertEquals(0, page.get("total").asInt(), kind);

            // After updating id 1, the page lists a record with id 1.
            JsonNode updated = call(post("/web/reb/points/updatePoints" + kind + ".json").param(domain, "{\"" + idName + "\":1}"));
            assertEquals("success", updated.get("errorCode").asText(), kind);
            page = call(get("/web/reb/points/queryPoints" + kind + "Page.json"));
            assertEquals(1, page.get("list").get(0).get(idName).asInt(), kind);

            // An id with no record (9) is refused as "Points<kind> not found", and a missing
            // parameter answers "null".
            JsonNode unknown = call(post("/web/reb/points/updatePoints" + kind + ".json").param(domain, "{\"" + idName + "\":9}"));
            assertEquals("Points" + kind + " not found", unknown.get("msg").asText());
            assertEquals("null", call(post("/web/reb/points/updatePoints" + kind + ".json")).get("msg").asText());
        }
    }
}
