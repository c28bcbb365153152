package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class RsBrandConTest extends BffTestBase {

    @Test
    void brandSavedForThePlatformIsListedFoundByIdAndNotSavedTwice() throws Exception {
        MockHttpSession session = signIn("m1");
        JsonNode saved = call(post("/web/rs/brand/saveBrandForPlat.json").session(session).param("brandName", "Acme"));
        assertEquals("success", saved.get("errorCode").asText());

        JsonNode page = call(get("/web/rs/brand/queryBrandPage.json").session(session).param("brandName", "Acme"));
        assertEquals(1, page.get("total").asInt());
        JsonNode listed = page.get("list").get(0);
        assertNotNull(listed.get("brandCode").textValue());
        assertEquals("plat0001", listed.get("memberCode").asText());

        JsonNode brand = call(get("/web/rs/brand/getBrand.json").param("brandId", listed.get("brandId").asText()));
        assertEquals("Acme", brand.get("brandName").asText());
        assertEquals(listed.get("brandCode").asText(), brand.get("brandCode").asText());
        assertEquals("B2B", brand.get("goodsClass").asText());

        JsonNode again = call(post("/web/rs/brand/saveBrandForPlat.json").session(session).param("brandName", "Acme"));
        assertEquals("error", again.get("errorCode").asText());
        assertEquals("商品品牌重复", again.get("msg").asText());
    }
}
