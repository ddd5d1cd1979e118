/*
 * Reflects over DimenResourceIds's static int fields and sorts them by name. It checks each id's
 * top 16 bits and that the ids strictly rise in that order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

public class DimenResourceIdsTest {
  @Test
  public void idsShareTheDimenPrefixAndRiseInNameOrder() throws Exception {
    Field[] fields = Arrays.stream(DimenResourceIds.class.getDeclaredFields())
        .filter(f -> Modifier.isStatic(f.getModifiers()) && f.getType() == int.class)
        .sorted(Comparator.comparing(Field::getName))
        .toArray(Field[]::new);
    assertTrue(fields.length > 0);
    int previous = 0;
    for (Field field : fields) {
      int id = field.getInt(null);
      // For example, 0x7f060003 >>> 16 is 0x7f06; the field name serves as the failure message.
      assertEquals(field.getName(), 0x7f06, id >>> 16);
      // Strictly rising also means that no two fields share a value.
      assertTrue(field.getName() + " does not rise above the id before it", id > previous);
      previous = id;
    }
  }
}
