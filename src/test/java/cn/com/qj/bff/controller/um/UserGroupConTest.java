/*
 * Exercises the user-group controller end to end. Each test seeds members and side records through
 * api, then posts form requests to /web/um/userGroupCon/<job>.json through go, with either a
 * signed-in session or the anonymous one, and checks the parsed JSON answers. The helpers build
 * bodies: j turns single quotes into double quotes, member saves a user under tenant 00000000 and
 * returns its id, and row builds one key/value row. names, channels and cell flatten answers and
 * an exported sheet into strings, so one assertEquals checks several values at once.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class UserGroupConTest extends BffTestBase {

    /**
     * A session that is never signed in; JUnit builds a new test instance per method by default,
     * so each test gets its own.
     */
    private final MockHttpSession anonymous = new MockHttpSession();

    @Test
    void groupLeadersRegisteredByBusUserAndQualityAreListed() throws Exception {
        MockHttpSession session = signIn("m1");
        // Each of the three save jobs, called with no userinfoJosn, answers the message 参数为空.
        for (String job : new String[] {"saveUserGroupByBus", "saveUserGroupByUser", "saveUserGroupByQuality"}) {
            assertEquals("参数为空", go(session, job).get("msg").asText());
        }
        // dataObj holds the new record's id, kept to check the first listed row below.
        String bus = go(session, "saveUserGroupByBus", "userinfoJosn", j("{'userinfoCompname':'R-bus'}")).get("dataObj").asText();
        go(session, "saveUserGroupByBus", "userinfoJosn", j("{'userinfoCompname':'R-busp','userinfoParentCode':'p1'}"));
        go(session, "saveUserGroupByUser", "userinfoJosn", j("{'userinfoCompname':'R-user'}"));
        // Saved with the anonymous session, so saving by quality is expected to work without a
        // signed-in member.
        go(anonymous, "saveUserGroupByQuality", "userinfoJosn", j("{'userinfoCompname':'R-qua'}"));

        // The query takes this comma list as the names to match, and the assertion expects exactly
        // these four, in save order.
        String all = "R-bus,R-busp,R-user,R-qua";
        JsonNode page = go(session, "queryUserGroupPageByQuy", "userinfoCompname", all);
        assertEquals(all, names(page));
        JsonNode byBus = page.get("list").get(0);
        assertEquals(bus, byBus.get("userinfoId").asText());
        // No userinfoCode was sent, so it is expected to be "userinfo" plus the id; id 5 would
        // give userinfo5.
        assertEquals("userinfo" + bus, byBus.get("userinfoCode").asText());
        // Saving by bus is expected to set quality group and tenant 00000000, and to make the
        // signed-in m1 (company Comp m1) the parent.
        assertEquals("group/00000000/m1/Comp m1", byBus.get("userinfoQuality").asText() + "/" + byBus.get("tenantCode").asText()
                + "/" + byBus.get("userinfoParentCode").asText() + "/" + byBus.get("userinfoParentName").asText());
        // An explicit userinfoParentCode p1 is kept instead of the signed-in member.
        assertEquals("p1", page.get("list").get(1).get("userinfoParentCode").asText());
        JsonNode byUser = page.get("list").get(2);
        // Saving by user puts the signed-in member in the channel fields instead, and leaves the
        // parent code JSON null.
        assertEquals("m1/Comp m1", byUser.get("userinfoChannelcode").asText() + "/" + byUser.get("userinfoChannelname").asText());
        assertTrue(byUser.get("userinfoParentCode").isNull());
        // The fourth row, saved by quality, carries one apply record with quality group, name 团长
        // and type 0.
        JsonNode applies = page.get("list").get(3).get("umUserinfoapplyDomainList");
        assertEquals(1, applies.size());
        assertEquals("group/团长/0", applies.get(0).get("qualityCode").asText() + "/" + applies.get(0).get("qualityName").asText()
                + "/" + applies.get(0).get("userinfoapplyType").asText());
    }

    @Test
    void registerCheckRefusesATakenCompanyNameOrPhone() throws Exception {
        // Seeds the taken name and phone; each check below collides on one field while the other
        // holds a free value.
        member("'userinfoCompname':'Taken','userinfoPhone':'13900000002'");
        assertEquals("公司名称已存在", go(anonymous, "checkJudgeRegister", "userinfoCompname", "Taken", "userPhone", "1").get("msg").asText());
        assertEquals("手机号已存在", go(anonymous, "checkJudgeRegister", "userinfoCompname", "Free", "userPhone", "13900000002").get("msg").asText());
        // With both values free, the answer's errorCode is success.
        assertEquals("success", go(anonymous, "checkJudgeRegister", "userinfoCompname", "Free", "userPhone", "1").get("errorCode").asText());
    }

    @Test
    void inviteAnswersTheMemberWithItsParentWhenBothHaveSettlements() throws Exception {
        // Two parent/child pairs, p3 over c3 and q3 over d3. Settlements are saved only for p3, c3
        // and d3, so q3 has none.
        member("'userinfoCode':'p3'");
        member("'userinfoCode':'c3','userinfoParentCode':'p3'");
        member("'userinfoCode':'q3'");
        member("'userinfoCode':'d3','userinfoParentCode':'q3'");
        for (String code : new String[] {"p3", "c3", "d3"}) {
            // Each settlement gets the invite code inv-<member>, which the lookups below send.
            api("sh.shsettlUser.saveShsettlUser", "shShsettlUserDomain",
                    j("{'memberBcode':'" + code + "','shsettlType':'2','tenantCode':'00000000','shsettlUserInvite':'inv-" + code + "'}"));
        }
        // The anonymous lookup by code plus invite answers c3, with its parent p3 nested as
        // userinfoParentDomain.
        JsonNode invited = go(anonymous, "getUserinfoByInvite", "userinfoCode", "c3", "shsettlUserInvite", "inv-c3");
        assertEquals("c3/p3", invited.get("userinfoCode").asText() + "/" + invited.get("userinfoParentDomain").get("userinfoCode").asText());
        // The answer's parent is p3 although userinfoCode names "other", so the signed-in c3 is
        // the member used.
        JsonNode signedIn = go(signIn("c3"), "getUserinfoByInvite", "userinfoCode", "other");
        assertEquals("p3", signedIn.get("userinfoParentDomain").get("userinfoCode").asText());
        // p3 has a settlement but no parent, so it comes back with a JSON-null parent.
        JsonNode noParent = go(signIn("p3"), "getUserinfoByInvite", "userinfoCode", "p3");
        assertEquals("p3", noParent.get("userinfoCode").asText());
        assertTrue(noParent.get("userinfoParentDomain").isNull());

        // d3 has a settlement but its parent q3 has none, and q3 has none itself; both lookups
        // answer nothing.
        assertNull(go(signIn("d3"), "getUserinfoByInvite", "userinfoCode", "d3"));
        assertNull(go(signIn("q3"), "getUserinfoByInvite", "userinfoCode", "q3"));
        // With no parameters at all, the answer is empty as well.
        assertNull(go(signIn("c3"), "getUserinfoByInvite"));
    }

    @Test
    void groupListsSelectByQualityParentChannelAndState() throws Exception {
        // L-one is a group under m4 in channel m4, L-two is a group with dataState 4 and no
        // parent, and L-store is a store under m4. Each list job below expects a different subset
        // of the three.
        member("'userinfoCompname':'L-one','userinfoQuality':'group','userinfoParentCode':'m4','userinfoChannelcode':'m4'");
        member("'userinfoCompname':'L-two','userinfoQuality':'group','dataState':4");
        member("'userinfoCompname':'L-store','userinfoQuality':'store','userinfoParentCode':'m4','userinfoChannelcode':'m4'");
        MockHttpSession session = signIn("m4");
        String all = "L-one,L-two,L-store";
        assertEquals(all, names(go(session, "queryUserinfoPageForGroup", "userinfoCompname", all)));
        // L-one is the only group under m4, and it is the only row expected from the bus list and
        // the channel list.
        assertEquals("L-one", names(go(session, "queryUserGroupPageByBus", "userinfoCompname", all)));
        assertEquals("L-one", names(go(session, "queryByuserinfoChannelcode", "userinfoCompname", all, "userinfoChannelcode", "m4")));
        // Both groups are expected whatever their state or parent, and the store is left out.
        assertEquals("L-one,L-two", names(go(session, "queryUserGroupPageByQuy", "userinfoCompname", all)));
        // L-two, the only group with dataState 4, is the only row expected here.
        assertEquals("L-two", names(go(session, "queryUserGroupPageByApple", "userinfoCompname", all)));
        // L-store is the only store of the three.
        assertEquals("L-store", names(go(session, "queryUserStorePageForChannel", "userinfoCompname", all)));
        // When dataState 0 is asked for, L-two (state 4) and the store are left out.
        assertEquals("L-one", names(go(session, "queryUserGroupPageByPlat", "userinfoCompname", all, "dataState", "0")));
    }

    @Test
    void platListWithExcelTemplateWritesOneRowPerApplyRecord() throws Exception {
        // One group member with two apply records, so the export should hold a header row plus two
        // data rows.
        member("'userinfoCompname':'X-exp','userinfoQuality':'group','umUserinfoapplyDomainList':[{'userPhone':'111'},{'userPhone':'222'}]");
        // With excelTemplate given, the JSON answer is empty and the rows are read back from the
        // exported workbook by file name.
        assertNull(go(signIn("m5"), "queryUserGroupPageByPlat", "userinfoCompname", "X-exp", "excelTemplate", "x"));
        try (XSSFWorkbook book = exportedBook("工程师.xlsx")) {
            Sheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means rows 0 to 2: the header and one row per
            // apply record.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals("111/X-exp/group", cell(sheet, 1, "userPhone") + "/" + cell(sheet, 1, "userinfoCompname") + "/"
                    + cell(sheet, 1, "userinfoQuality"));
            // Only the member's first row carries its company name; the second apply row has an
            // empty cell there.
            assertEquals("222/", cell(sheet, 2, "userPhone") + "/" + cell(sheet, 2, "userinfoCompname"));
        }
    }

    @Test
    void memberIsReadUpdatedStoppedEnabledGivenAParentAndDeleted() throws Exception {
        // The steps run in order on one record, and each expects the state left by the step
        // before.
        String id = member("'userinfoCode':'u6','userinfoCompname':'Six'");
        assertEquals("Six", go(anonymous, "getUser", "userinfoId", id).get("userinfoCompname").asText());
        assertEquals("success", go(anonymous, "updateUserinfo", "userinfojson", j("{'userinfoId':" + id + ",'userinfoCompname':'Sixth'}"))
                .get("errorCode").asText());
        assertEquals("success", go(anonymous, "stoppedUser", "userinfoId", id).get("errorCode").asText());
        // A second stop of the same member answers error.
        assertEquals("error", go(anonymous, "stoppedUser", "userinfoId", id).get("errorCode").asText());
        JsonNode stopped = go(anonymous, "getUser", "userinfoId", id);
        // The stop leaves dataState -1 and keeps the earlier rename to Sixth.
        assertEquals("Sixth/-1", stopped.get("userinfoCompname").asText() + "/" + stopped.get("dataState").asText());
        assertEquals("success", go(anonymous, "enableUser", "userinfoId", id).get("errorCode").asText());
        // As with stopping, a repeat enable answers error, and the state is back to 0.
        assertEquals("error", go(anonymous, "enableUser", "userinfoId", id).get("errorCode").asText());
        assertEquals("0", go(anonymous, "getUser", "userinfoId", id).get("dataState").asText());

        String apply = j("{'userinfoCode':'u6','userinfoParentCode':'g6'}");
        // The anonymous call is refused, and so is a signed-in call whose userinfoapplyjson is the
        // text null. Only the signed-in call with the apply moves u6 under g6.
        assertEquals("error", go(anonymous, "updateUserinfoByGroupToUser", "userinfoapplyjson", apply).get("errorCode").asText());
        assertEquals("error", go(signIn("m6"), "updateUserinfoByGroupToUser", "userinfoapplyjson", "null").get("errorCode").asText());
        assertEquals("success", go(signIn("m6"), "updateUserinfoByGroupToUser", "userinfoapplyjson", apply).get("errorCode").asText());
        assertEquals("g6", go(anonymous, "getUser", "userinfoId", id).get("userinfoParentCode").asText());

        assertEquals("success", go(anonymous, "deleteUser", "userinfoId", id).get("errorCode").asText());
        // Once deleted, the member can no longer be read.
        assertNull(go(anonymous, "getUser", "userinfoId", id));
    }

    @Test
    void authorizationLetterIsAppliedForListedAndPassedOrDenied() throws Exception {
        // a7 applies through saveAuthorization and b7 through saveAuthorizationC. c7 never
        // applies, so the list over all three codes counts two.
        String passed = member("'userinfoCode':'a7'");
        String denied = member("'userinfoCode':'b7'");
        member("'userinfoCode':'c7'");
        go(anonymous, "saveAuthorization", "userinfoJosn", j("{'userinfoId':" + passed + "}"));
        go(anonymous, "saveAuthorizationC", "userinfoJosn", j("{'userinfoId':" + denied + "}"));
        assertEquals(2, go(anonymous, "queryAuthorization", "userinfoCode", "a7,b7,c7").get("total").asInt());

        assertEquals("success", go(anonymous, "authorizationPassed", "userinfoId", passed).get("errorCode").asText());
        // Passing the same letter again answers error.
        assertEquals("error", go(anonymous, "authorizationPassed", "userinfoId", passed).get("errorCode").asText());
        assertEquals("success", go(anonymous, "authorizationDenied", "userinfoId", denied).get("errorCode").asText());
        // Without userinfoId, the deny answers 参数为空.
        assertEquals("参数为空", go(anonymous, "authorizationDenied").get("msg").asText());
        // A passed letter reads back with userinfoFeestatus 2 and a denied one with 3, through
        // each of the three getters.
        assertEquals("2", go(anonymous, "getAuthorization", "userInfoId", passed).get("userinfoFeestatus").asText());
        assertEquals("2", go(anonymous, "getStoreByIdForUser", "userInfoId", passed).get("userinfoFeestatus").asText());
        assertEquals("3", go(anonymous, "getStoreById", "userInfoId", denied).get("userinfoFeestatus").asText());
    }

    @Test
    void storeChannelsShowTheMembersOwnValuesElseDefaults() throws Exception {
        // Each entry is code:type. substring(0, 3) gives the code and substring(4) the type, so
        // chA and chB get type 2 and chC gets type 1.
        for (String channel : new String[] {"chA:2", "chB:2", "chC:1"}) {
            api("dis.channel.saveChannel", "disChannelDomain", j("{'channelCode':'" + channel.substring(0, 3)
                    + "','channelSort':'0','channelType':'" + channel.substring(4) + "','tenantCode':'00000000'}"));
        }
        // Before u8 saves anything, only the type-2 channels are listed, each with defaults
        // checkBusiness -1, packingFee 0 and transportFree 0.
        assertEquals("chA/-1/0/0,chB/-1/0/0", channels(go(anonymous, "queryStoreChannelPage", "tenantCode", "00000000", "userinfoCode", "u8")));
        // Key/value pairs flattened into one array and read two at a time; every row lands on chA,
        // because row fixes channelCode.
        String[] values = {"checkBusiness", "1", "packingFee", "5", "transportFree", "6", "channelOpenTime", "08:00", "channelCloseTime", "20:00"};
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < values.length; i += 2) {
            // The first row opens the JSON array with "[" and later rows are joined by commas; the
            // closing "]" is added at the call.
            rows.append(rows.length() == 0 ? "[" : ",").append(row("userinfoChannel", "u8", values[i], values[i + 1]));
        }
        assertEquals("success", go(anonymous, "saveUserStoreChannel", "paramStr", rows + "]").get("errorCode").asText());
        // Only chA's open time is changed, so the 20:00 close time saved above stays.
        assertEquals("success", go(anonymous, "updateChannelTimeBatch", "userinfoCode", "u8", "channelCode", "chA", "channelOpenTime", "07:00")
                .get("errorCode").asText());
        JsonNode page = go(anonymous, "queryStoreChannelPage", "tenantCode", "00000000", "userinfoCode", "u8");
        // chA now shows u8's own values 1/5/6, while chB has no rows and keeps the defaults.
        assertEquals("chA/1/5/6,chB/-1/0/0", channels(page));
        // The page is indexed directly, so this job answers a bare array rather than a list/total
        // object.
        assertEquals("07:00-20:00", page.get(0).get("channelOpenTime").asText() + "-" + page.get(0).get("channelCloseTime").asText());
        // Without tenantCode, the answer is empty.
        assertNull(go(anonymous, "queryStoreChannelPage", "userinfoCode", "u8"));
        // For u10, replace moves the transportFree row to chB, so neither channel has all three
        // keys. Both channels are then expected with the defaults.
        go(anonymous, "saveUserStoreChannel", "paramStr", "[" + row("userinfoChannel", "u10", "checkBusiness", "1") + ","
                + row("userinfoChannel", "u10", "packingFee", "5") + "," + row("userinfoChannel", "u10", "transportFree", "6").replace("chA", "chB") + "]");
        assertEquals("chA/-1/0/0,chB/-1/0/0", channels(go(anonymous, "queryStoreChannelPage", "tenantCode", "00000000", "userinfoCode", "u10")));
    }

    @Test
    void storeSimpleObjectMergesQualificationAndChannelRows() throws Exception {
        // A store member with two qualification rows and two channel rows, all with distinct keys.
        String id = member("'userinfoCode':'u9','userinfoQuality':'store'");
        api("um.userinfoQua.saveUserinfoQua", "umUserinfoQuaDomain", row("userinfoQua", "u9", "storeMapLocation", "loc9"));
        api("um.userinfoQua.saveUserinfoQua", "umUserinfoQuaDomain", row("userinfoQua", "u9", "storeOpenTime", "08:00"));
        api("um.userinfoQua.saveUserinfoChannel", "umUserinfoChannelDomain", row("userinfoChannel", "u9", "channelOpenTime", "09:00"));
        api("um.userinfoQua.saveUserinfoChannel", "umUserinfoChannelDomain", row("userinfoChannel", "u9", "packingFee", "3"));
        JsonNode store = go(anonymous, "getStoreBySimpleObjPage", "userinfoCode", "u9");
        // The rows' key/value pairs are merged into the member. storeOpenTime is expected as
        // 09:00, the channel's open time, not the qualification's 08:00.
        assertEquals(id + "/loc9/09:00/3", store.get("userinfoId").asText() + "/" + store.get("storeMapLocation").asText() + "/"
                + store.get("storeOpenTime").asText() + "/" + store.get("packingFee").asText());
        // An unknown member code answers nothing.
        assertNull(go(anonymous, "getStoreBySimpleObjPage", "userinfoCode", "none9"));
        JsonNode page = go(anonymous, "queryStoreBySimpleObjPage", "userinfoCode", "u9");
        // The paged query finds just the one member.
        assertEquals(1, page.get("total").asInt());
        assertEquals(id, page.get("list").get(0).get("userinfoId").asText());
    }

    /**
     * params are name/value pairs taken two at a time, so a trailing name with no value is
     * dropped; three strings send one parameter.
     */
    private JsonNode go(MockHttpSession session, String job, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post("/web/um/userGroupCon/" + job + ".json").session(session);
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return call(request);
    }

    /**
     * Wraps the single-quoted fields with tenant 00000000, saves them through api as
     * um.user.saveUserinfo, and returns the new id from dataObj.
     */
    private static String member(String fields) throws Exception {
        return api("um.user.saveUserinfo", "umUserDomainBean", j("{'tenantCode':'00000000'," + fields + "}")).get("dataObj").asText();
    }

    /**
     * kind prefixes the Key and Vaule field names, so userinfoQua with storeOpenTime sets
     * userinfoQuaKey to storeOpenTime. channelCode is always chA.
     */
    private static String row(String kind, String userinfoCode, String key, String value) {
        return j("{'userinfoCode':'" + userinfoCode + "','tenantCode':'00000000','channelCode':'chA','" + kind + "Key':'" + key + "','"
                + kind + "Vaule':'" + value + "'}");
    }

    /**
     * Every single quote becomes a double quote, so no value written this way can itself contain a
     * single quote.
     */
    private static String j(String quoted) {
        return quoted.replace('\'', '"');
    }

    /**
     * Company names from the page's list, in answer order, comma-joined without spaces to match
     * the comma lists the tests send.
     */
    private static String names(JsonNode page) {
        StringBuilder names = new StringBuilder();
        for (JsonNode member : page.get("list")) {
            names.append(names.length() == 0 ? "" : ",").append(member.get("userinfoCompname").asText());
        }
        return names.toString();
    }

    /**
     * Takes the array itself, not a page object, and renders each channel as
     * code/checkBusiness/packingFee/transportFree.
     */
    private static String channels(JsonNode list) {
        StringBuilder channels = new StringBuilder();
        for (JsonNode c : list) {
            channels.append(channels.length() == 0 ? "" : ",").append(c.get("channelCode").asText() + "/" + c.get("checkBusiness").asText()
                    + "/" + c.get("packingFee").asText() + "/" + c.get("transportFree").asText());
        }
        return channels.toString();
    }

    /**
     * Finds the column whose header text in row 0 equals the name and returns that column's string
     * in the given row. It returns null when no header matches.
     */
    private static String cell(Sheet sheet, int row, String column) {
        for (Cell cell : sheet.getRow(0)) {
            if (column.equals(cell.getStringCellValue())) {
                return sheet.getRow(row).getCell(cell.getColumnIndex()).getStringCellValue();
            }
        }
        return null;
    }
}
