package com.elriren.a1986.binary.mvvm.ui.base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WatermarkUtilTest {

    @Test
    public void aTextCopyHasItsOwnBackgroundWhereItsBeanLooksForIt() throws Exception {
        WaterBean style = new WaterBean();
        style.setIsText("0");
        style.setParentfolder("hengpai");
        style.setSubfolder("1");
        style.setTextBgPic("bg.png");
        File background = new File(WatermarkUtil.getWatermarkPicPath(style));
        assertTrue(background.getParentFile().mkdirs());
        Files.write(background.toPath(), new byte[]{7, 8, 9});

        WaterBean copy = WatermarkUtil.createTextCopy(style, "新文字");
        File copied = new File(WatermarkUtil.getWatermarkPicPath(copy));
        assertNotEquals(background, copied);
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(copied.toPath()));
    }
}
