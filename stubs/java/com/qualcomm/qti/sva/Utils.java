/*
 * Stand-in for the Qualcomm SVA library's helpers (a device library).
 */
package com.qualcomm.qti.sva;

import com.qualcomm.listen.ListenSoundModel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Utils {
    /**
     * Puts the keyword model of source at dest: a copy of it, or, where the device has none, a new
     * model holding the keyphrase that the file is named after.
     */
    public static void createNewSoundModel(String source, String dest) throws IOException {
        File from = new File(source.trim());
        byte[] model = from.isFile() ? Files.readAllBytes(from.toPath())
                : ListenSoundModel.newKeywordModel(from.getName().replaceFirst("\\.[^.]*$", ""));
        Files.write(new File(dest).toPath(), model);
    }
}
