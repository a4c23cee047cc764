/*
 * Checks the handlers the framework calls around the business endpoints: redirect after login with
 * a Redis-stored user, file upload and zip unpacking, Excel point import, authority checks and the
 * operation log. Local helpers build multipart uploads, zip archives and Excel sheets in memory.
 * They also fetch returned files by cutting the "/patrol" prefix off the returned path. Point
 * import is checked once on its own and once with two imports running at the same time, to show
 * that each import keeps its own installer and its own failed-row file. Standard output is
 * captured so the last test can read the logged operator name.
 */
package com.velvavia.safety.patrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.util.IdUtil;

import com.alibaba.excel.EasyExcelFactory;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvavia.safety.patrol.pojos.PointImportDTO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;

/**
 * 框架调用的处理：登录跳转、上传、点位导入、权限、操作日志
 */
@ExtendWith(OutputCaptureExtension.class)
class FrameworkHandlersTest extends PatrolTestBase {

    /**
     * Posts one file as the multipart part "file", with the token in a "token" header, and parses
     * the JSON reply.
     */
    JSONObject upload(String name, byte[] content, String token) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // ByteArrayResource reports no filename by default. Overriding getFilename lets the
        // multipart writer send it as a file part named, for example, "site.zip", so the server
        // can see the extension.
        form.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return name;
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.set("token", token);
        return JSON.parseObject(rest.postForObject("/file/upload", new HttpEntity<>(form, headers), String.class));
    }

    /**
     * Returned paths start with "/patrol", and requests go through the client's root. For example,
     * "/patrol/upload/zip/ab/index.html" is fetched as "/upload/zip/ab/index.html".
     */
    String download(String path) {
        return rest.getForObject(path.substring("/patrol".length()), String.class);
    }

    byte[] zip(String entry, String content) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the ZipOutputStream before toByteArray runs. Closing writes
        // the archive's central directory, and bytes taken before that would not form a complete
        // zip.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    @Test
    void loginRedirectsWithAWorkingToken() {
        String id = IdUtil.fastSimpleUUID();
        // The user is placed straight into Redis under "user:" plus the unique id, and the
        // redirect endpoint looks it up there.
        redis.opsForValue().set("user:" + id, "{\"id\":\"" + id + "\",\"name\":\"赵六\",\"roleId\":\"guard\"}");
        // platform=app is expected to send the user to the mobile page with a fresh token in the
        // query string.
        String mobile = redirect("/index/redirect?uniqueId=" + id + "&platform=app");
        assertTrue(mobile.startsWith("http://127.0.0.1:18080/mobile?token="), mobile);
        // indexOf("token=") + 6 skips the six characters of "token=", leaving only the token. The
        // token must then work on a protected page.
        assertEquals(200, get("/app/new/point/page", mobile.substring(mobile.indexOf("token=") + 6)).getIntValue("code"));
        assertTrue(redirect("/index/redirect?uniqueId=" + id + "&to=manager").startsWith("http://127.0.0.1:18080/manager/login?token="));
        // An unknown uniqueId is sent to the mobile 403 page instead of getting a token.
        assertEquals("http://127.0.0.1:18080/mobile/403", redirect("/index/redirect?uniqueId=nobody"));
    }

    @Test
    void uploadStoresFilesAndUnpacksZips() throws Exception {
        String token = login("上传者");
        String text = ok(upload("note.txt", "巡更".getBytes(StandardCharsets.UTF_8), token));
        assertEquals("巡更", download(text));
        String page = ok(upload("site.zip", zip("index.html", "<h1>patrol</h1>"), token));
        // A zip holding index.html is unpacked under a hex-named folder, and the returned path
        // points at that page.
        assertTrue(page.matches("/patrol/upload/zip/[0-9a-f]+/index.html"), page);
        assertEquals("<h1>patrol</h1>", download(page));
        // An archive without index.html is refused with an unpacking error.
        assertEquals("文件有误，解压失败", upload("bad.zip", zip("readme.txt", "x"), token).getString("msg"));
    }

    /**
     * Every test row has the same building "1号楼". Passing null for district, address or no leaves
     * that cell empty.
     */
    PointImportDTO row(String name, String district, String address, String no) {
        PointImportDTO dto = new PointImportDTO();
        dto.setName(name);
        dto.setDistrict(district);
        dto.setLou("1号楼");
        dto.setAddress(address);
        dto.setNo(no);
        return dto;
    }

    byte[] excel(List<PointImportDTO> rows) {
        ByteArrayOutputStream excel = new ByteArrayOutputStream();
        EasyExcelFactory.write(excel, PointImportDTO.class).sheet().doWrite(rows);
        return excel.toByteArray();
    }

    /**
     * Fetches the failed-row workbook named in resultFile. headRowNumber(2) skips the title row
     * and the column-head row, so only data rows come back. Each row carries its failure reason in
     * the file field.
     */
    List<PointImportDTO> failedRows(JSONObject result) {
        byte[] failed = rest.getForObject(result.getString("resultFile").substring("/patrol".length()), byte[].class);
        return EasyExcelFactory.read(new ByteArrayInputStream(failed)).head(PointImportDTO.class).headRowNumber(2).sheet().doReadSync();
    }

    @Test
    void pointImportSavesGoodRowsAndReturnsFailedOnes() throws Exception {
        String token = login("导入者");
        String tag = IdUtil.fastSimpleUUID().substring(0, 8);
        // The template is opened as a raw stream so that EasyExcel can read its header rows
        // itself.
        try (InputStream template = rest.getRestTemplate().getRequestFactory().createRequest(
                java.net.URI.create(rest.getRootUri() + "/excel/record.xlsx"), org.springframework.http.HttpMethod.GET).execute().getBody()) {
            // headRowNumber(0) returns the header rows as data. Row 0 starts with the title "点位导入"
            // and row 1 with the first column head "点位名称".
            List<Map<Integer, String>> heads = EasyExcelFactory.read(template).headRowNumber(0).sheet().doReadSync();
            assertEquals(List.of("点位导入", "点位名称"), List.of(heads.get(0).get(0), heads.get(1).get(0)));
        }
        assertEquals("/patrol/excel/record.xlsx", ok(get("/import/template?action=point_import", token)));

        // A 65-character qrcode is expected to make this row fail, while the short-qrcode rows go
        // through.
        PointImportDTO longQrcode = row("长码点" + tag, "北区", null, "L" + tag);
        longQrcode.setQrcode("Q".repeat(65));
        // Of the four rows, "图书馆" and "体育馆" should be saved. "无区域" fails for its missing district
        // and "长码点" for its long qrcode, which gives success 2 and fail 2.
        String file = ok(upload("points.xlsx", excel(List.of(
                row("图书馆" + tag, "东区", "浙江省杭州市下沙高教园区学正街18号", "N" + tag),
                row("无区域" + tag, null, null, null),
                row("体育馆" + tag, "西区", null, null), longQrcode)), token));
        JSONObject result = ok(post("/import/deal", new JSONObject().fluentPut("action", "point_import").fluentPut("file", file), token));
        assertEquals(2, result.getIntValue("success"));
        assertEquals(2, result.getIntValue("fail"));

        List<PointImportDTO> rows = failedRows(result);
        // Failed rows keep their input order, and the failed qrcode row is not saved at all.
        assertEquals(List.of("无区域" + tag, "长码点" + tag), List.of(rows.get(0).getName(), rows.get(1).getName()));
        assertEquals("点位区域不能为空", rows.get(0).getFile());
        assertEquals(0, jdbc.queryForObject("select count(*) from pt_mode_point where name = ?", Integer.class, "长码点" + tag));

        // The full address is expected to be stored as these coordinates in lnglat.
        assertEquals("120.343,30.318", jdbc.queryForObject("select lnglat from pt_mode_point where name = ?", String.class, "图书馆" + tag));
        assertEquals("图书馆" + tag, ((JSONObject) ok(get("/app/work/deviceModeDetails?no=N" + tag, token))).getString("pointName"));
        // The device point made from the row's no records the importing user as its installer.
        assertEquals(userId(token), jdbc.queryForObject("select install_user_id from pt_device_point where no = ?", String.class, "N" + tag));
        // A row with neither address nor device number is still saved exactly once as a point.
        assertEquals(1, jdbc.queryForObject("select count(*) from pt_mode_point where name = ?", Integer.class, "体育馆" + tag));
    }

    @Test
    void simultaneousPointImportsKeepTheirOwnInstallerAndFailedRows() throws Exception {
        String tag = IdUtil.fastSimpleUUID().substring(0, 8);
        List<String> tokens = List.of(login("导入甲"), login("导入乙"));
        List<Callable<JSONObject>> imports = new ArrayList<>();
        for (int u = 0; u < 2; u++) {
            List<PointImportDTO> rows = new ArrayList<>();
            // Each user gets 50 valid rows plus one row without a district, and the names carry
            // the user index so the results can be told apart.
            for (int i = 0; i < 50; i++) rows.add(row("并发" + u + "-" + i + tag, "东区", null, "C" + u + "-" + i + tag));
            rows.add(row("缺区域" + u + tag, null, null, null));
            // Uploads run one after another here, so only the /import/deal calls below overlap.
            String token = tokens.get(u), file = ok(upload("points.xlsx", excel(rows), token));
            imports.add(() -> ok(post("/import/deal", new JSONObject().fluentPut("action", "point_import").fluentPut("file", file), token)));
        }
        ExecutorService pool = Executors.newFixedThreadPool(2);
        // invokeAll waits for both imports and returns the futures in list order, so
        // results.get(u) belongs to user u.
        List<Future<JSONObject>> results = pool.invokeAll(imports);
        pool.shutdown();
        for (int u = 0; u < 2; u++) {
            // Each failed-row file must list only its own user's bad row, and each user must own
            // exactly 50 device points, so nothing crosses between the parallel imports.
            assertEquals(List.of("缺区域" + u + tag), failedRows(results.get(u).get()).stream().map(PointImportDTO::getName).collect(Collectors.toList()));
            assertEquals(50, jdbc.queryForObject("select count(*) from pt_device_point where install_user_id = ?", Integer.class, userId(tokens.get(u))));
        }
    }

    @Test
    void authoritiesAreCheckedUnlessIgnored() {
        // The empty second argument logs in a user without any authorities.
        String none = login("无权限", "");
        // A protected edit answers 403 for this user, while the task page read is still allowed.
        // An unknown token is answered 401 before any authority check.
        assertEquals(403, post("/manager/task/edit", new JSONObject(), none).getIntValue("code"));
        assertEquals(200, get("/manager/task/page", none).getIntValue("code"));
        assertEquals(401, get("/manager/task/page", "bad-token").getIntValue("code"));
    }

    @Test
    void operationLogNamesTheOperator(CapturedOutput output) {
        String token = login("日志员");
        // The save is expected to write a log line naming the module and the logged-in user as the
        // operator.
        ok(post("/manager/mode/point/save", new JSONObject().fluentPut("name", "日志点"), token));
        assertTrue(output.getOut().contains("操作日志：模块点位管理-模块点位，操作人：日志员"));
    }
}
