package com.miui.nortetra.baseUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The takes are zipped for upload and backup, and unzipped again for a re-enrollment. */
@RunWith(RobolectricTestRunner.class)
public class ZipUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipsDirectoryTreeAndUnzipsItBack() throws Exception {
        File dir = tmp.newFolder("takes");
        Files.writeString(new File(dir, "b.txt").toPath(), "one");
        new File(dir, "c").mkdir();
        Files.writeString(new File(dir, "c/d.txt").toPath(), "two");
        File zip = new File(tmp.getRoot(), "takes.zip");

        assertEquals(true, ZipUtil.zipDir(dir.getPath(), zip.getPath()));
        File out = tmp.newFolder("out");
        ZipUtil.unzipFiles(zip, out.getPath());

        assertEquals("one", Files.readString(new File(out, "b.txt").toPath()));
        assertEquals("two", Files.readString(new File(out, "c/d.txt").toPath()));
        assertFalse(new File(out, "takes").exists());
    }
}
