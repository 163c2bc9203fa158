/*
 * Checks ViewInflater's helpers: JSON round trips of UserCover, decimal rounding, and two string
 * builders.
 */
package app.support;

import com.dravavel.whalelivestream.network.response.UserCover;
import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ViewInflaterTest {

    @Test
    public void aStoredUserReadsBackWithTheSameFields() {
        UserCover stored = new UserCover(null, "acc-1", "nim-token", "refresh-1", "ACTIVE", "token-1", null, 5L);
        UserCover read = ViewInflater.fromJson(new Gson().toJson(stored), UserCover.class);
        assertEquals(stored, read);
        // Fields absent from the JSON stay null after parsing.
        assertNull(ViewInflater.fromJson("{}", UserCover.class).getToken());
    }

    @Test
    public void roundingIsHalfUpOnTheExactBinaryValue() {
        // A double holding 2.675 lies a little below 2.675, so rounding its exact value half up to
        // two places gives 2.67. 1234.565001 lies above the half and gives 1234.57.
        assertEquals(1234.57, ViewInflater.round(1234.565001, 2, 4), 0.0);
        assertEquals(2.67, ViewInflater.round(2.675, 2, 4), 0.0);
        assertEquals("YUNXIN_ERROR_302", ViewInflater.concatInt("YUNXIN_ERROR_", 302));
        assertEquals("http://www.site.example", ViewInflater.appendUrl(new StringBuilder(), "http://", "www.site.example"));
    }
}
