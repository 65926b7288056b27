/*
 * Round-trips JCE data through JceOutputStream and JceInputStream. It covers generated structs
 * with lists, maps, nested structs and non-ASCII text, and single integers checked byte for byte.
 * It also covers skipped and absent tags, failure on a missing required tag or a wrong type,
 * JceParser's null on bad input, string encodings and the long-string form, and the text display
 * of structs.
 */
package com.duowan.taf.jce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.duowan.CloudGame.ControlsConfiguration;
import com.duowan.CloudGame.GameControl;
import com.duowan.HUYARECHARGE.ChargeReqData;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class JceStreamTest {

    /**
     * Sets a non-default float alongside the text and type, so equality after a round trip also
     * covers float fields.
     */
    private static GameControl control(String text, int type) {
        GameControl c = new GameControl();
        c.sDefaultText = text;
        c.iType = type;
        c.fCenterXPercent = 0.25f;
        return c;
    }

    @Test
    public void structWithListsMapsAndNestedStructsReadsBackEqual() {
        ControlsConfiguration conf = new ControlsConfiguration();
        conf.sGameId = "g1";
        conf.iConfigId = 70000;
        conf.fControlsAlpha = 0.5f;
        conf.mConfigPanelData = new HashMap<>();
        conf.mConfigPanelData.put("panel", "left");
        GameControl stick = control("左摇杆", 4);
        stick.vSubControls = new ArrayList<>();
        stick.vSubControls.add(control("A", 3));
        stick.mExtraData = new HashMap<>();
        stick.mExtraData.put("k", "v");
        conf.vControl = new ArrayList<>();
        conf.vControl.add(stick);
        conf.vControl.add(control("B", 3));

        ControlsConfiguration back = new ControlsConfiguration();
        // Decoding into a fresh instance and comparing with equals checks every field at once; the
        // lines after spot-check a nested list, a nested struct's string and a nested map.
        back.readFrom(new JceInputStream(conf.toByteArray()));

        assertEquals(conf, back);
        assertEquals("左摇杆", back.vControl.get(0).sDefaultText);
        assertEquals("A", back.vControl.get(0).vSubControls.get(0).sDefaultText);
        assertEquals("v", back.vControl.get(0).mExtraData.get("k"));
        // sConfigName was never set and stays at its default; absent optional tags keep defaults
        assertNull(back.vControl.get(1).vSubControls);
        assertEquals("", back.sConfigName);
    }

    @Test
    public void aRechargeRequestWithoutDeviceInfoEncodesAndReadsBack() {
        // Only the amount is set; every other field stays at its default and must still encode and
        // read back equal.
        ChargeReqData req = new ChargeReqData();
        req.setAmount("6");
        ChargeReqData back = new ChargeReqData();
        back.readFrom(new JceInputStream(req.toByteArray()));
        assertEquals(req, back);
    }

    @Test
    public void integersTakeTheSmallestWidthAndReadBackWider() {
        JceOutputStream os = new JceOutputStream();
        os.write(0, 0);
        os.write(100, 1);
        os.write(1000, 2);
        os.write(100000, 3);
        os.write(1L << 40, 20);
        byte[] b = os.toByteArray();
        // Each value takes the fewest bytes that hold it: zero needs only its head byte, 100 one
        // byte, 1000 two (0x03E8), 100000 four (0x000186A0) and 1<<40 eight. Tag 20, being above
        // 15, puts 0xF3 first and the tag in a byte of its own.
        assertArrayEquals(new byte[]{0x0C, 0x10, 100, 0x21, 0x03, (byte) 0xE8, 0x32, 0x00, 0x01, (byte) 0x86, (byte) 0xA0,
                (byte) 0xF3, 20, 0, 0, 1, 0, 0, 0, 0, 0}, b);

        JceInputStream is = new JceInputStream(b);
        // A tag that is present wins over the default passed in, and each value reads back into a
        // type at least as wide as the one it was written with.
        assertEquals(0L, is.read(7L, 0, true));
        assertEquals(100L, is.read(0L, 1, true));
        assertEquals(1000, is.read(0, 2, true));
        assertEquals(100000L, is.read(0L, 3, true));
        assertEquals(1L << 40, is.read(0L, 20, true));
    }

    @Test
    public void unknownTagsAreSkippedAndAbsentTagsGiveDefaults() {
        JceOutputStream os = new JceOutputStream();
        os.write("skip me", 1);
        os.write(control("X", 1), 2);
        ArrayList<String> list = new ArrayList<>();
        list.add("a");
        os.write(list, 3);
        os.write(new byte[]{1, 2, 3}, 4);
        os.write(3.5d, 5);
        os.write(42, 7);

        JceInputStream is = new JceInputStream(os.toByteArray());
        // Tag 0 was never written and is optional, so the default 9 comes back; reading tag 5
        // skips past the string, struct, list and bytes of tags 1 to 4.
        assertEquals(9, is.read(9, 0, false));
        assertEquals(3.5d, is.read(0d, 5, true), 0);
        assertEquals(-1, is.read(-1, 6, false));
        assertEquals(42, is.read(0, 7, true));
        try {
            is.read(0, 8, true);
            fail("a required tag that is absent must fail");
        } catch (JceDecodeException expected) {
        }
        try {
            // A new stream starts again from the beginning, because the first one has already read
            // past tag 1.
            new JceInputStream(os.toByteArray()).read(0, 1, true);
            fail("a string tag read as int must fail");
        } catch (JceDecodeException expected) {
        }
    }

    @Test
    public void parserGivesNullForBytesThatDoNotDecode() {
        GameControl c = control("A", 3);
        assertEquals(c, JceParser.parseJce(c.toByteArray(), new GameControl()));
        // Nine bytes cut the encoded control short, and the parser answers null rather than
        // throwing, as it also does for null bytes.
        byte[] cut = java.util.Arrays.copyOf(c.toByteArray(), 9);
        assertNull(JceParser.parseJce(cut, new GameControl()));
        assertNull(JceParser.parseJce(null, new GameControl()));
    }

    @Test
    public void stringsFollowTheServerEncoding() {
        String text = "十字键";
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding("GBK");
        os.write(text, 0);
        byte[] gbk = os.toByteArray();
        // Three characters at two GBK bytes each make six, plus two bytes before them.
        assertEquals(2 + 6, gbk.length);

        JceInputStream is = new JceInputStream(gbk);
        is.setServerEncoding("GBK");
        assertEquals(text, is.readString(0, true));
        // A stream without the GBK setting decodes the same bytes to different text.
        assertNotEquals(text, new JceInputStream(gbk).readString(0, true));

        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            longText.append('x');
        }
        JceOutputStream longOs = new JceOutputStream();
        longOs.write(longText.toString(), 0);
        // 300 characters are too long for the short string form, so the head byte of tag 0 is the
        // STRING4 type.
        assertEquals(JceStruct.STRING4, longOs.toByteArray()[0]);
        assertEquals(longText.toString(), new JceInputStream(longOs.toByteArray()).readString(0, true));
    }

    @Test
    public void displayShowsEachFieldByName() {
        GameControl c = control("A", 3);
        c.mExtraData = new HashMap<>();
        c.mExtraData.put("k", "v");
        String text = c.toString();
        assertTrue(text, text.contains("sDefaultText: A\n"));
        assertTrue(text, text.contains("iType: 3\n"));
        assertTrue(text, text.contains("mExtraData: 1, {\n"));

        StringBuilder sb = new StringBuilder();
        // The chained calls append to the same builder, giving 1 and "two" joined by a single bar.
        new JceDisplayer(sb, 0).displaySimple(1, true).displaySimple("two", false);
        assertEquals("1|two", sb.toString());
    }
}
