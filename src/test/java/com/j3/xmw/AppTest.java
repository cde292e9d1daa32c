/*
 * Runs the aapt tool on the packaged archive target/xmw.ap_ and searches its text output. The
 * tests check that every field of R's nested classes is listed under its id and name, and that the
 * manifest declares the permission. They need aapt on the path and the archive already built.
 */
package com.j3.xmw;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class AppTest {
    private static String dump(String what) throws Exception {
        Process process = new ProcessBuilder("aapt", "dump", what, "target/xmw.ap_").start();
        // Reads all of stdout before waitFor, so a full pipe cannot stall the process.
        String out = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return out;
    }

    @Test
    public void everyIdOfRIsPackagedUnderItsName() throws Exception {
        String resources = dump("resources");
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // For example, the value 0x7f010000 in class string with field app_name gives
                // "0x7f010000 com.j3.xmw:string/app_name:".
                String entry = String.format("0x%08x com.j3.xmw:%s/%s:", field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(field.getName(), resources.contains(entry));
            }
        }
    }

    @Test
    public void manifestDeclaresThePermission() throws Exception {
        assertTrue(dump("permissions").contains("permission: " + Manifest.permission.INTERACT_ACROSS_USERS_FULL));
    }
}
