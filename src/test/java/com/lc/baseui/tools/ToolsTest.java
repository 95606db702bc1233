/*
 * Pins the behaviour of static helpers: SPUtils preferences kept per file name, the
 * XMLHttpResponseResult SAX handler, month bounds in DateUtil, formats in SimpleDateUtil, StrUtil
 * joins and Base64Convert. Every test uses the Robolectric application as its context. Expected
 * values are computed from the current clock and the default zone and locale where the helpers
 * depend on them, so the results match wherever and whenever the tests run.
 */
package com.lc.baseui.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.lc.baseui.bean.http.HttpBaseResponseBean;
import com.lc.baseui.data.xml.XMLHttpResponseResult;
import com.lc.baseui.tools.data.SPUtils;
import com.lc.baseui.tools.date.SimpleDateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

/**
 * Rules of the library's tools: preferences, XML responses, dates, strings and Base64.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesKeepEachTypeInTheNamedOrDefaultFile() {
        // A null and an empty file name both select the default file SPUtils.FILE_NAME, which the
        // first read names explicitly.
        SPUtils.put(context, "s", "text", null);
        SPUtils.put(context, "i", 7, "");
        SPUtils.put(context, "b", true, null);
        SPUtils.put(context, "f", 1.5f, null);
        SPUtils.put(context, "l", 9L, null);
        // A StringBuilder has no typed branch, yet it reads back as the String other, so it is
        // kept as its text.
        SPUtils.put(context, "o", new StringBuilder("other"), null);
        assertEquals("text", SPUtils.get(context, "s", "", SPUtils.FILE_NAME));
        assertEquals(7, SPUtils.getInt(context, "i", 0, null));
        assertEquals(true, SPUtils.get(context, "b", false, null));
        assertEquals(1.5f, SPUtils.get(context, "f", 0f, null));
        assertEquals(9L, SPUtils.get(context, "l", 0L, null));
        assertEquals("other", SPUtils.get(context, "o", "", null));
        assertEquals("none", SPUtils.get(context, "missing", "none", null));
        // get picks the preference type from the default's type. An Object default matches none of
        // them and yields null, even for a key that exists.
        assertNull(SPUtils.get(context, "s", new Object(), null));
        // Files are separate: key s was written only to the default file.
        assertFalse(SPUtils.contains(context, "s", "other_file"));
    }

    @Test
    public void preferencesRemoveClearAndListPerFile() {
        SPUtils.put(context, "a", "1", "file_one");
        SPUtils.put(context, "b", "2", "file_one");
        SPUtils.put(context, "a", "3", "file_two");
        // remove, clear and getAll each act on one file. Key a in file_two survives clearing
        // file_one.
        SPUtils.remove(context, "a", "file_one");
        assertFalse(SPUtils.contains(context, "a", "file_one"));
        assertEquals(Map.of("b", "2"), SPUtils.getAll(context, "file_one"));
        SPUtils.clear(context, "file_one");
        assertTrue(SPUtils.getAll(context, "file_one").isEmpty());
        assertTrue(SPUtils.contains(context, "a", "file_two"));
    }

    /** android.util.Xml needs the device's native Expat, which Robolectric lacks: the JDK's SAX parser feeds the handler here. */
    @Test
    public void xmlResponseGivesStatusAndTrimmedErrorMessage() throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XMLHttpResponseResult handler = new XMLHttpResponseResult();
        // A leading newline and spaces around ErrorMsg are trimmed away; the unknown Other element
        // does not disturb the result.
        String xml = "<Response><Status>0</Status><ErrorMsg>\n  session expired  </ErrorMsg><Other>x</Other></Response>";
        factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
        HttpBaseResponseBean bean = handler.getResult();
        // Status is kept as the string 0, not parsed to a number.
        assertEquals("0", bean.getStatus());
        assertEquals("session expired", bean.getErrormsg());
    }

    @Test
    public void monthBoundsAndFormattedTimes() {
        // Expected values come from the current month, so a 28-, 29-, 30- or 31-day month all
        // pass. The end date uses the actual last day, such as 29 in a leap February.
        Calendar now = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM").format(now.getTime());
        int lastDay = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(lastDay, DateUtil.getMonthDayNumbers());
        assertEquals(month + "-01", DateUtil.getMonthStartDate());
        assertEquals(month + "-" + lastDay, DateUtil.getMonthEndDate());

        // Both sides format the same instant in the default zone, so the check does not depend on
        // where it runs.
        long time = 1_600_000_000_000L;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)), SimpleDateUtil.getStrFromLong(time));
        // FORMART_THREE matches the pattern yyyyMMdd_HHmmss.
        assertEquals(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(time)),
                SimpleDateUtil.getStrFromLong(time, SimpleDateUtil.FORMART_THREE));
    }

    @Test
    public void joinsDropOnlyTheLastSeparator() {
        // Items are joined with the separator after each and only the trailing one dropped. So a-
        // then - then the empty item then - gives a---, and dropping the last - leaves a--.
        assertEquals("a, b, c", StrUtil.getCombinSpator(Arrays.asList("a", "b", "c"), ", "));
        assertEquals("a--", StrUtil.getCombinSpator(new String[]{"a-", ""}, "-"));
        // An empty array and a null list both give null, not an empty string.
        assertNull(StrUtil.getCombinSpator(new String[0], ","));
        assertNull(StrUtil.getCombinSpator((java.util.List<String>) null, ","));
    }

    @Test
    public void base64OfAFileOrNullWhenMissing() throws Exception {
        File file = new File(context.getCacheDir(), "data.bin");
        // Includes 0 and 0xff so the round trip covers both the zero byte and a negative byte.
        byte[] bytes = {0, 1, 2, (byte) 0xff};
        Files.write(file.toPath(), bytes);
        assertArrayEquals(bytes, Base64.decode(Base64Convert.fileToBase64(file.getPath()), Base64.DEFAULT));
        // A missing file gives null rather than an exception.
        assertNull(Base64Convert.fileToBase64(new File(context.getCacheDir(), "none").getPath()));
    }
}
