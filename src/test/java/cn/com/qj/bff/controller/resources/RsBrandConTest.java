/*
 * Exercises the brand endpoints. Saved brands take their member and channel from the session, or
 * from the platform member for saveBrandForPlat, and a name the same member already used is
 * refused. A brand is also updated, stopped and started, deleted only when not in use on the
 * channel, and listed by endpoints that filter by the merchant's channel, the member, or a tenant
 * passed in the request. brand() finds a brand through checkBrandName, which answers null for an
 * unused name.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class RsBrandConTest extends BffTestBase {

    private static final String BRAND = "/web/rs/brand/";

    @Test
    void brandSavedForThePlatformIsListedFoundByIdAndNotSavedTwice() throws Exception {
        MockHttpSession session = signIn("m1");
        // saveBrandForPlat stores plat0001 as the member even though m1 is signed in.
        JsonNode saved = call(post("/web/rs/brand/saveBrandForPlat.json").session(session).param("brandName", "Acme"));
        assertEquals("success", saved.get("errorCode").asText());

        JsonNode page = call(get("/web/rs/brand/queryBrandPage.json").session(session).param("brandName", "Acme"));
        assertEquals(1, page.get("total").asInt());
        JsonNode listed = page.get("list").get(0);
        // textValue is non-null only for a text node, so the server generated a brandCode string.
        assertNotNull(listed.get("brandCode").textValue());
        assertEquals("plat0001", listed.get("memberCode").asText());

        JsonNode brand = call(get("/web/rs/brand/getBrand.json").param("brandId", listed.get("brandId").asText()));
        assertEquals("Acme", brand.get("brandName").asText());
        assertEquals(listed.get("brandCode").asText(), brand.get("brandCode").asText());
        // No goodsClass was posted, so B2B is the value filled in.
        assertEquals("B2B", brand.get("goodsClass").asText());

        JsonNode again = call(post("/web/rs/brand/saveBrandForPlat.json").session(session).param("brandName", "Acme"));
        assertEquals("error", again.get("errorCode").asText());
        assertEquals("商品品牌重复", again.get("msg").asText());
    }

    @Test
    void saveBrandAndSaveBrandForUserStoreTheMemberAndItsChannel() throws Exception {
        // Seeds a channel for m2, named "Shop m2", which saveBrand copies onto the brand. The
        // member name "Comp m2" comes from the signed-in member.
        channel("m2", "chM2");
        MockHttpSession member = signIn("m2");
        assertEquals("success", save("saveBrand", member, "Alpha").get("errorCode").asText());
        JsonNode alpha = brand("Alpha");
        assertEquals("m2", alpha.get("memberCode").asText());
        assertEquals("Comp m2", alpha.get("memberName").asText());
        assertEquals("B2B", alpha.get("goodsClass").asText());
        assertEquals("chM2", alpha.get("channelCode").asText());
        assertEquals("Shop m2", alpha.get("channelName").asText());
        // The duplicate check spans saveBrand and saveBrandForUser for the same member.
        assertEquals("商品品牌重复", save("saveBrandForUser", member, "Alpha").get("msg").asText());

        assertEquals("success", save("saveBrandForUser", member, "Beta").get("errorCode").asText());
        JsonNode beta = brand("Beta");
        assertEquals("m2", beta.get("memberCode").asText());
        assertEquals("chM2", beta.get("channelCode").asText());

        // plat0001 has no seeded channel, yet its brand gets ch0001 and the platform's name.
        save("saveBrand", signIn("plat0001"), "Gamma");
        JsonNode gamma = brand("Gamma");
        assertEquals("plat0001", gamma.get("memberCode").asText());
        assertEquals("平台", gamma.get("memberName").asText());
        assertEquals("ch0001", gamma.get("channelCode").asText());
    }

    @Test
    void brandIsUpdatedFoundByNameStoppedAndStartedAgain() throws Exception {
        MockHttpSession session = signIn("m3");
        save("saveBrandForUser", session, "Delta");
        String id = brand("Delta").get("brandId").asText();
        JsonNode updated = call(post(BRAND + "updateBrand.json").session(session).param("brandId", id).param("brandName", "Delta Two"));
        assertEquals("success", updated.get("errorCode").asText());
        assertEquals("Delta Two", byId(id).get("brandName").asText());
        assertEquals(id, brand("Delta Two").get("brandId").asText());
        // After the rename, the old name is no longer found.
        assertNull(brand("Delta"));

        // Stop sets state -1, and stopping again is refused. Start returns the brand to 0.
        assertEquals("success", state("brandStateStop", id).get("errorCode").asText());
        assertEquals(-1, byId(id).get("dataState").asInt());
        assertEquals("error", state("brandStateStop", id).get("errorCode").asText());
        assertEquals("success", state("brandStateStart", id).get("errorCode").asText());
        assertEquals(0, byId(id).get("dataState").asInt());
        // StartEdit is refused from 0. After the generic state change moves the brand from 0 to
        // -1, StartEdit brings it back to 0.
        assertEquals("error", state("brandStateStartEdit", id).get("errorCode").asText());
        assertEquals("success", call(post(BRAND + "updateBrandState.json").param("brandId", id).param("dataState", "-1")
                .param("oldDataState", "0")).get("errorCode").asText());
        assertEquals(-1, byId(id).get("dataState").asInt());
        assertEquals("success", state("brandStateStartEdit", id).get("errorCode").asText());
        assertEquals(0, byId(id).get("dataState").asInt());
    }

    @Test
    void brandInUseOnTheChannelIsNotDeletedAndAnUnknownIdIsRefused() throws Exception {
        MockHttpSession session = signIn("m4");
        save("saveBrandForUser", session, "Epsilon");
        JsonNode epsilon = brand("Epsilon");
        String id = epsilon.get("brandId").asText();
        String code = epsilon.get("brandCode").asText();
        // The chOther goods row stays through the whole test, yet the final delete succeeds, so
        // only rows on ch0001 block deletion.
        api("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain",
                "{\"brandCode\":\"" + code + "\",\"channelCode\":\"chOther\",\"tenantCode\":\"00000000\"}");
        api("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain",
                "{\"brandCode\":\"" + code + "\",\"channelCode\":\"ch0001\",\"tenantCode\":\"00000000\"}");
        assertEquals("商品品牌使用中", delete(id).get("msg").asText());
        api("rs.resourceGoods.deleteResourceGoods", "brandCode", code, "channelCode", "ch0001");
        // With the goods row gone, a brand relation on ch0001 blocks deletion just the same.
        api("rs.brandRelation.saveBrandRelation", "rsBrandRelationDomain",
                "{\"brandCode\":\"" + code + "\",\"channelCode\":\"ch0001\",\"tenantCode\":\"00000000\"}");
        assertEquals("商品品牌使用中", delete(id).get("msg").asText());
        api("rs.brandRelation.deleteBrandRelation", "brandCode", code);

        assertEquals("success", delete(id).get("errorCode").asText());
        assertNull(byId(id));
        // Deleting an id that no longer exists is an error.
        assertEquals("error", delete(id).get("errorCode").asText());
    }

    @Test
    void listsFilterByTheMerchantsChannelAndAnswerNothingForAGoodsClassWithoutChannel() throws Exception {
        channel("m5", "chM5");
        MockHttpSession withChannel = signIn("m5");
        MockHttpSession without = signIn("m6");
        // Three Zeta brands, one each for m5, plat0001 (via m5's session) and m6. The total of 3
        // below shows the same name is accepted once per member.
        save("saveBrandForUser", withChannel, "Zeta");
        save("saveBrandForPlat", withChannel, "Zeta");
        save("saveBrandForUser", without, "Zeta");

        // With a channel, the Cms listing shows only brands on chM5. Without one, it shows all
        // three, but answers null once a goodsClass is given.
        JsonNode page = call(get(BRAND + "queryBrandPageForCms.json").session(withChannel).param("brandName", "Zeta"));
        assertEquals(1, page.get("total").asInt());
        assertEquals("m5", page.get("list").get(0).get("memberCode").asText());
        assertEquals(1, call(get(BRAND + "queryBrandPageForCms.json").session(withChannel).param("brandName", "Zeta")
                .param("goodsClass", "B2B")).get("total").asInt());
        assertEquals(3, call(get(BRAND + "queryBrandPageForCms.json").session(without).param("brandName", "Zeta")).get("total").asInt());
        assertNull(call(get(BRAND + "queryBrandPageForCms.json").session(without).param("brandName", "Zeta").param("goodsClass", "B2B")));

        // ByMem lists only the session member's brands.
        JsonNode mine = call(get(BRAND + "queryBrandPageByMem.json").session(without).param("brandName", "Zeta"));
        assertEquals(1, mine.get("total").asInt());
        assertEquals("m6", mine.get("list").get(0).get("memberCode").asText());

        // queryBrandFromMsc answers a plain array, not a page, filtered by the merchant's channel.
        JsonNode list = call(get(BRAND + "queryBrandFromMsc.json").session(withChannel).param("brandName", "Zeta"));
        assertEquals(1, list.size());
        assertEquals("chM5", list.get(0).get("channelCode").asText());
        assertNull(call(get(BRAND + "queryBrandFromMsc.json").session(without).param("brandName", "Zeta").param("goodsClass", "B2B")));
    }

    @Test
    void listsBySerTakeTheTenantFromTheRequest() throws Exception {
        // An Eta brand seeded for tenant t9 and member x9. m8's own Eta, saved in 00000000, never
        // appears.
        api("rs.brand.saveBrand", "rsBrandDomain", "{\"brandName\":\"Eta\",\"memberCode\":\"x9\",\"tenantCode\":\"t9\"}");
        MockHttpSession session = signIn("m8");
        save("saveBrandForUser", session, "Eta");
        for (String endpoint : new String[] {"queryBrandFromDisGysBySer", "queryBraFromDisZxBySer"}) {
            JsonNode list = call(get(BRAND + endpoint + ".json").session(session).param("brandName", "Eta").param("tenantCode", "t9"));
            assertEquals(1, list.size());
            assertEquals("x9", list.get(0).get("memberCode").asText());
            // Without a tenantCode parameter, both endpoints answer null.
            assertNull(call(get(BRAND + endpoint + ".json").session(session).param("brandName", "Eta")));
        }
    }

    @Test
    void queryBrandPageByDisRetailListsTheSignedInMembersBrands() throws Exception {
        MockHttpSession session = signIn("m7");
        save("saveBrandForUser", session, "Theta");
        save("saveBrandForPlat", session, "Theta");
        // Only m7's own brand is listed, not the platform's brand with the same name; without a
        // session the answer is null.
        JsonNode page = call(get(BRAND + "queryBrandPageByDisRetail.json").session(session).param("brandName", "Theta"));
        assertEquals(1, page.get("total").asInt());
        assertEquals("m7", page.get("list").get(0).get("memberCode").asText());
        assertNull(call(get(BRAND + "queryBrandPageByDisRetail.json").param("brandName", "Theta")));
    }

    private void channel(String memberCode, String channelCode) throws Exception {
        // The channel name is "Shop " plus the member code, for example "Shop m2".
        api("dis.channel.saveChannel", "disChannelDomain", "{\"channelCode\":\"" + channelCode + "\",\"channelName\":\"Shop "
                + memberCode + "\",\"memberCode\":\"" + memberCode + "\",\"tenantCode\":\"00000000\"}");
    }

    private JsonNode save(String endpoint, MockHttpSession session, String brandName) throws Exception {
        return call(post(BRAND + endpoint + ".json").session(session).param("brandName", brandName));
    }

    private JsonNode brand(String brandName) throws Exception {
        // checkBrandName answers the brand with that exact name, or null.
        return call(get(BRAND + "checkBrandName.json").param("brandName", brandName));
    }

    private JsonNode byId(String brandId) throws Exception {
        return call(get(BRAND + "getBrand.json").param("brandId", brandId));
    }

    private JsonNode state(String endpoint, String brandId) throws Exception {
        return call(post(BRAND + endpoint + ".json").param("brandId", brandId));
    }

    private JsonNode delete(String brandId) throws Exception {
        return call(post(BRAND + "deleteBrand.json").param("brandId", brandId));
    }
}
