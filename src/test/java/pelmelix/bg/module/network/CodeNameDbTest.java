package pelmelix.bg.module.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CodeNameDbTest {

    @Test
    public void tablesLookedUpByCode() {
        assertEquals("755", CodeNameDb.getCities("20").get(1).mCode);
        assertEquals(2, CodeNameDb.getBrands("UNICOM").size());
        assertNull(CodeNameDb.getBrands("cmcc"));
    }
}
