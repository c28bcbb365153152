/*
 * exportExcelAsy fetches one paged result from a remote API code, turns it back into JSON, and
 * lets makeExcelData reduce it to rows of column-to-value maps. writeExcel then writes those rows
 * as an xlsx file under exportDir. Subclasses supply the rows by overriding makeExcelData; the
 * default returns null, which yields a sheet with only an empty header row.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.common.send.PostParamMap;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/** A controller that exports a page of the platform services' records to Excel in the background. */
public abstract class SpringmvnNewController extends SpringmvcController {

    @Autowired
    private HtmlIBaseService htmlIBaseService;

    @Value("${bff.export-dir}")
    private String exportDir;

    /** Asks apiCode for the records of param and writes the rows that makeExcelData makes of them to exportDir/fileName.xlsx. */
    protected void exportExcelAsy(final Map<String, Object> param, HttpServletRequest request, final String fileName, final String apiCode) {
        // The call returns at once and the work runs on the common fork-join pool; param is read
        // there later, so the caller must not change it afterwards, and any failure, such as a
        // non-String excelTemplate, is only logged.
        CompletableFuture.runAsync(() -> {
            try {
                PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
                pmap.putParamToJson("map", param);
                // The page is bound to plain Maps and serialised back to JSON because
                // makeExcelData takes the result as a string.
                String json = JsonUtil.buildNormalBinder().toJson(htmlIBaseService.sendReSupObject(pmap, Map.class));
                writeExcel(makeExcelData(json, apiCode, (String) param.get("excelTemplate")), new File(exportDir, fileName + ".xlsx"));
            } catch (Exception e) {
                logger.error("springmvnNewController.exportExcelAsy " + fileName, e);
            }
        });
    }

    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        return null;
    }

    private void writeExcel(List<Map<String, Object>> rows, File file) throws Exception {
        Set<String> keys = new LinkedHashSet<String>();
        // Columns are the union of all row keys in first-seen order; rows {a,b} and {b,c} give
        // columns a,b,c and a blank a cell in the second row.
        for (Map<String, Object> row : null == rows ? new ArrayList<Map<String, Object>>() : rows) {
            keys.addAll(row.keySet());
        }
        List<String> columns = new ArrayList<String>(keys);
        // Writing to a .part file first means fileName.xlsx is only created or replaced after the
        // workbook has been written in full.
        File part = new File(file.getPath() + ".part");
        file.getParentFile().mkdirs();
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(part)) {
            Sheet sheet = workbook.createSheet();
            Row header = sheet.createRow(0);
            for (int i = 0; i < columns.size(); i++) {
                header.createCell(i).setCellValue(columns.get(i));
            }
            // Data starts at row 1 because row 0 holds the header; null values become empty
            // strings.
            for (int r = 0; null != rows && r < rows.size(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < columns.size(); i++) {
                    Object value = rows.get(r).get(columns.get(i));
                    row.createCell(i).setCellValue(null == value ? "" : value.toString());
                }
            }
            workbook.write(out);
        }
        // The move comes after the try block, so the stream is already closed; if writing throws,
        // the .part file stays and the exception goes to the caller.
        Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
