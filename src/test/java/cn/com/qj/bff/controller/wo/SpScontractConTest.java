package cn.com.qj.bff.controller.wo;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Exercises the /web/sp/scontract endpoints. Dealers and contracts use tenant 00000000, and each
 * test uses its own member codes.
 */
class SpScontractConTest extends BffTestBase {

    @Test
    void saveScontractRefusesMissingFieldsAndModeOneSetsTheDealersEndDateAndStateFromItsLatestModeOneContract() throws Exception {
        dealer("{\"userinfoCode\":\"d1\"");
        assertEquals("请填写生效结束时间", job(null, "saveScontract", "contractPmode", "1", "memberBcode", "d1").get("msg").asText());
        assertEquals("请填写合同类型", job(null, "saveScontract", "contractEffectivedate", "2099-01-01 00:00:00").get("msg").asText());
        // Mode 1 needs an existing dealer. Mode 2 saves even for an unknown one.
        assertEquals("经销商信息暂未查到", contract("1", "nobody", "2099-01-01 00:00:00").get("msg").asText());
        assertEquals("success", contract("2", "nobody", "2099-01-01 00:00:00").get("errorCode").asText());

        contract("1", "d1", "2020-01-01 00:00:00");
        // A mode-1 contract copies its end date to the dealer. A past date stops the dealer (-1)
        // and a future one keeps it at 0.
        assertDealer("d1", -1, "2020-01-01 00:00:00");
        contract("1", "d1", "2099-01-01 00:00:00");
        assertDealer("d1", 0, "2099-01-01 00:00:00");
        contract("2", "d1", "2100-01-01 00:00:00");
        // An older mode-1 contract saved later does not win. The dealer follows the latest end
        // date, and mode-2 contracts are ignored.
        assertEquals("success", contract("1", "d1", "2021-01-01 00:00:00").get("errorCode").asText());
        assertDealer("d1", 0, "2099-01-01 00:00:00");
    }

    @Test
    void contractIsReadUpdatedAndStatedAndDeletingModeOneContractsRecomputesTheDealer() throws Exception {
        dealer("{\"userinfoCode\":\"d2\"");
        contract("1", "d2", "2020-01-01 00:00:00");
        contract("1", "d2", "2099-01-01 00:00:00");
        JsonNode list = call(post("/web/sp/scontract/queryScontractPage.json").param("memberBcode", "d2")).get("list");
        // Depends on the page listing contracts in save order: past first, then future.
        String past = list.get(0).get("scontractId").asText();
        String future = list.get(1).get("scontractId").asText();

        assertEquals("success", job(null, "updateScontract", "scontractId", future, "memberBname", "Dealer Two").get("errorCode").asText());
        JsonNode got = job(null, "getScontract", "scontractId", future);
        assertEquals("Dealer Two", got.get("memberBname").asText());
        assertEquals("2099-01-01 00:00:00", got.get("contractEffectivedate").asText());
        // The state change needs oldDataState to match the current state, 0.
        assertEquals("success", job(null, "updateScontractState", "scontractId", past, "dataState", "1", "oldDataState", "0").get("errorCode").asText());
        assertEquals(1, job(null, "getScontract", "scontractId", past).get("dataState").asInt());

        assertEquals("合同不存在", job(null, "deleteScontract", "scontractId", "999").get("msg").asText());
        assertEquals("success", job(null, "deleteScontract", "scontractId", future).get("errorCode").asText());
        assertNull(job(null, "getScontract", "scontractId", future));
        // Deleting a mode-1 contract recomputes the dealer from the ones that remain.
        assertDealer("d2", -1, "2020-01-01 00:00:00");
        // Two seconds of slack, because the stored end date is cut to whole seconds.
        long before = System.currentTimeMillis() - 2000;
        assertEquals("success", job(null, "deleteScontract", "scontractId", past).get("errorCode").asText());
        JsonNode dealer = assertDealer("d2", -1, null);
        assertTrue(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dealer.get("userinfoEdate").asText()).getTime() >= before);
    }

    @Test
    void contractFromOrderLinesTakesItsSkusGoodsSellerEmployeeAndCustomerAndRefusesMissingOrUnsoldSkus() throws Exception {
        String sku = "\"goodsCode\":\"g3\",\"dataOpbillstate\":1,\"goodsSupplynum\":5,\"pricesetNprice\":8,\"pricesetRefrice\":1,\"tenantCode\":\"00000000\"";
        api("rs.sku.saveSku", "rsSkuDomain", "{\"skuCode\":\"s3\"," + sku + "}");
        String skuId = api("rs.sku.saveSku", "rsSkuDomain", "{" + sku + "}").get("dataObj").asText();
        api("rs.sku.saveSku", "rsSkuDomain", "{\"skuCode\":\"unsold\"," + sku.replace("\"dataOpbillstate\":1", "\"dataOpbillstate\":0") + "}");
        api("rs.sku.saveSku", "rsSkuDomain", "{\"skuCode\":\"nostate\"," + sku.replace("\"dataOpbillstate\":1,", "") + "}");
        api("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", "{\"goodsCode\":\"g3\",\"goodsName\":\"Tea\","
                + "\"memberCode\":\"seller3\",\"memberName\":\"Seller\",\"channelCode\":\"ch3\",\"tenantCode\":\"00000000\"}");
        api("org.company.saveEmp", "orgUserBean", "{\"employeeCode\":\"e3\",\"userCode\":\"u-buyer3\",\"companyCode\":\"comp0001\",\"tenantCode\":\"00000000\"}");
        api("ct.custrel.saveCustrel", "ctCustrelDomain", "{\"custrelCode\":\"cr3\",\"custrelName\":\"Dealer Three\",\"userinfoCode\":\"d3\",\"tenantCode\":\"00000000\"}");
        MockHttpSession buyer = signIn("buyer3");

        JsonNode saved = job(buyer, "saveScontractStr", "memberBcode", "d3", "scontractDomainStr", "[{\"contractPmode\":\"2\",\"giftSkuIdList\":["
                + "{\"skuCode\":\"s3\",\"goodsPinprice\":10,\"goodsNum\":3,\"goodsWeght\":2},{\"skuId\":" + skuId + ",\"goodsPinprice\":4,\"goodsNum\":5}]}]");
        JsonNode contract = job(null, "getScontract", "scontractId", saved.get("dataObj").asText());
        assertEquals("seller3", contract.get("memberCode").asText());
        assertEquals("ch3", contract.get("channelCode").asText());
        assertEquals("d3", contract.get("memberBcode").asText());
        assertEquals("Dealer Three", contract.get("memberBname").asText());
        assertEquals("e3", contract.get("employeeCode").asText());
        assertEquals("u-buyer3", contract.get("userCode").asText());
        assertEquals(50, contract.get("goodsPmoney").asInt());
        assertEquals(8, contract.get("goodsNum").asInt());
        assertEquals(2, contract.get("goodsWeight").asInt());
        assertEquals(64, contract.get("dataBmoney").asInt());
        assertEquals(2, contract.get("pricesetRefrice").asInt());
        assertEquals("Tea", contract.get("spScontractGoodsDomainList").get(1).get("goodsName").asText());

        saved = job(buyer, "saveScontractStrC", "scontractDomainStr", "[{\"giftSkuIdList\":[{\"skuCode\":\"s3\",\"goodsNum\":1}]}]");
        contract = job(null, "getScontract", "scontractId", saved.get("dataObj").asText());
        // With no memberBcode the signed-in member becomes the dealer, named by its company.
        assertEquals("buyer3", contract.get("memberBcode").asText());
        assertEquals("Comp buyer3", contract.get("memberBname").asText());
        for (String missing : new String[] {"none", "unsold", "nostate"}) {
            String lines = "[{\"giftSkuIdList\":[{\"skuCode\":\"s3\",\"goodsNum\":1}]},{\"giftSkuIdList\":[{\"skuCode\":\"" + missing + "\",\"goodsNum\":1}]}]";
            assertEquals("error", job(buyer, "saveScontractStrC", "scontractDomainStr", lines).get("errorCode").asText());
        }
        // A batch with one bad line saves none of its lines, so the count stays 1.
        assertEquals(1, job(buyer, "queryScontractPageC").get("total").asInt());
        String two = "[{\"giftSkuIdList\":[{\"skuCode\":\"s3\",\"goodsNum\":1}]},{\"giftSkuIdList\":[{\"skuCode\":\"s3\",\"goodsNum\":2}]}]";
        job(buyer, "saveScontractStr", "scontractDomainStr", two);
        job(buyer, "saveScontractStrC", "scontractDomainStr", two);
        // Each array element is one contract, and both save jobs count toward the buyer: 1 + 2 + 2
        // = 5.
        assertEquals(5, job(buyer, "queryScontractPageC").get("total").asInt());
        dealer("{\"userinfoCode\":\"buyer3\"");
        assertEquals("success", contract("1", "buyer3", "2099-01-01 00:00:00").get("errorCode").asText());
        assertDealer("buyer3", 0, "2099-01-01 00:00:00");
    }

    @Test
    void contractsAreQueriedByDealerWithTheStoreCheckFlagByBuyerAndFromTheOrderService() throws Exception {
        dealer("{\"userinfoCode\":\"d4\",\"userinfoChannelcode\":\"ms4\",\"departCode\":\"dep4\",\"userinfoOcode\":\"e4\"");
        job(null, "saveScontract", "contractPmode", "2", "contractEffectivedate", "2099-01-01 00:00:00", "contractProperty", "q4",
                "memberBcode", "d4", "mschannelCode", "ms4", "companyCode", "dep4", "employeeCode", "e4");
        job(null, "saveScontract", "contractPmode", "2", "contractEffectivedate", "2099-01-01 00:00:00", "contractProperty", "q4",
                "memberBcode", "other4", "mschannelCode", "ms0", "companyCode", "dep4", "employeeCode", "e4");
        assertEquals(2, job(null, "queryScontractPage", "userinfoCode", "d4", "contractProperty", "q4").get("total").asInt());
        File settings = File.createTempFile("supdis", ".properties");
        // Sets the store-check flag through the file named by supdis.file. With it, only d4's own
        // contract matches.
        Files.write(settings.toPath(), "DdFalgSetting-key.00000000-store_check-store_check=1".getBytes(StandardCharsets.UTF_8));
        System.setProperty("supdis.file", settings.getPath());
        try {
            JsonNode page = job(null, "queryScontractPage", "userinfoCode", "d4", "contractProperty", "q4");
            assertEquals(1, page.get("total").asInt());
            assertEquals("d4", page.get("list").get(0).get("memberBcode").asText());
        } finally {
            // Cleared in finally so the flag cannot leak into other tests.
            System.clearProperty("supdis.file");
            settings.delete();
        }
        assertEquals(1, job(signIn("d4"), "queryScontractPageC", "contractProperty", "q4").get("total").asInt());

        api("oc.contract.saveContract", "ocContractDomain", "{\"tenantCode\":\"00000000\"}");
        api("oc.contract.saveContract", "ocContractDomain", "{\"tenantCode\":\"other\"}");
        JsonNode contracts = job(null, "queryContractPage");
        // Order-service contracts from another tenant are left out.
        assertEquals(1, contracts.get("total").asInt());
        assertEquals("00000000", contracts.get("list").get(0).get("tenantCode").asText());
    }

    @Test
    void contractFileIsSavedListedReadUpdatedStatedAndDeleted() throws Exception {
        String id = lifecycle("ScontractFile", "f5", "paramStr", "{\"scontractFileId\":%s,\"scontractCode\":\"f5b\"}");
        assertEquals("f5b", job(null, "getScontractFile", "scontractFileId", id).get("scontractCode").asText());
        job(null, "deleteScontractFile", "scontractFileId", id);
        assertNull(job(null, "getScontractFile", "scontractFileId", id));
    }

    @Test
    void contractGoodsIsSavedListedReadUpdatedStatedAndDeleted() throws Exception {
        String id = lifecycle("ScontractGoods", "c6", "scontractGoodsId", "%s", "goodsName", "Tea");
        assertEquals("Tea", job(null, "getScontractGoods", "scontractGoodsId", id).get("goodsName").asText());
        job(null, "deleteScontractGoods", "scontractGoodsId", id);
        assertNull(job(null, "getScontractGoods", "scontractGoodsId", id));
    }

    /** Saves a record of kind under scontractCode, finds it on both pages, reads it, updates it (params with %s = id), states it. */
    private String lifecycle(String kind, String scontractCode, String... update) throws Exception {
        // Derives the id parameter from kind, e.g. "ScontractFile" gives "scontractFileId". This
        // relies on kind starting with "S".
        String idName = "s" + kind.substring(1) + "Id";
        String id = job(null, "save" + kind, "scontractCode", scontractCode).get("dataObj").asText();
        for (String page : new String[] {"Page", "PageC"}) {
            JsonNode found = job(null, "query" + kind + page, "scontractCode", scontractCode);
            assertEquals(1, found.get("total").asInt());
            assertEquals("00000000", found.get("list").get(0).get("tenantCode").asText());
        }
        assertEquals(scontractCode, job(null, "get" + kind, idName, id).get("scontractCode").asText());
        // Only values (odd indices) are formatted, and the caller's array is changed in place,
        // e.g. "%s" becomes "12".
        for (int i = 1; i < update.length; i += 2) {
            update[i] = String.format(update[i], id);
        }
        assertEquals("success", job(null, "update" + kind, update).get("errorCode").asText());
        assertEquals("success", job(null, "update" + kind + "State", idName, id, "dataState", "1", "oldDataState", "0").get("errorCode").asText());
        assertEquals(1, job(null, "get" + kind, idName, id).get("dataState").asInt());
        return id;
    }

    private JsonNode contract(String mode, String dealer, String date) throws Exception {
        return job(null, "saveScontract", "contractPmode", mode, "memberBcode", dealer, "contractEffectivedate", date);
    }

    /**
     * fields must be an object left open. This closes it with the tenant code.
     */
    private static void dealer(String fields) throws Exception {
        api("um.user.saveUserinfo", "umUserDomainBean", fields + ",\"tenantCode\":\"00000000\"}");
    }

    private static JsonNode assertDealer(String code, int dataState, String userinfoEdate) throws Exception {
        JsonNode dealer = api("um.user.getUserinfoByCode", "userinfoCode", code);
        assertEquals(dataState, dealer.get("dataState").asInt());
        // A null end date skips the date check, for callers that only know the date roughly.
        if (userinfoEdate != null) {
            assertEquals(userinfoEdate, dealer.get("userinfoEdate").asText());
        }
        return dealer;
    }

    private JsonNode job(MockHttpSession session, String job, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post("/web/sp/scontract/" + job + ".json");
        // A null session sends the request without attaching any session.
        if (session != null) {
            request.session(session);
        }
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return call(request);
    }
}
