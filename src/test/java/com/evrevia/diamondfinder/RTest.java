/*
 * Reflectively checks the int ids in R's public nested classes: every top byte is 0x7f, each class
 * keeps one second byte, and no id repeats anywhere.
 */
package com.evrevia.diamondfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndTypeBytesAndAreUnique() throws Exception {
        Map<Integer, String> seen = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                // The first field of each class fixes its expected type byte; for example,
                // 0x7f030001 gives 0x03.
                if (typeByte == null) typeByte = (id >> 16) & 0xff;
                assertEquals(name + " type byte", (int) typeByte, (id >> 16) & 0xff);
                // put returns any name already mapped to this id, so a duplicate across classes
                // fails here.
                assertNull(name + " shares its id with", seen.put(id, name));
            }
        }
    }
}
