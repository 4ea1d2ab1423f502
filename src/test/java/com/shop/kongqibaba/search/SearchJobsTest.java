/*
 * Drives the search screen against the fake server. Opening the product list with a word records
 * it in the signed-in user's history, and the search screen then shows it as a tag. Tapping that
 * tag or submitting a typed word starts the list with the word, and the delete icon empties the
 * history both in the store and on screen.
 */
package com.shop.kongqibaba.search;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.product.list.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Product search: history tags, the typed word, clearing the history. */
public class SearchJobsTest extends JobTest {

    private static void assertOpensList(Intent next, String word) {
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(word, next.getStringExtra("search_content"));
    }

    @Test
    public void historyTagsAndTypedWordOpenTheListAndHistoryClears() {
        signedIn("13800000001");
        // Only opening the list with a word puts it into the server-side history, so this step has
        // to come before the search screen is built.
        Robolectric.buildActivity(ProductListActivity.class, new Intent(app, ProductListActivity.class).putExtra("search_content", "空调")).setup();
        await(() -> !server.store().byPhone("13800000001").searches.isEmpty());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The tags load asynchronously, so the tap waits until "空调" is among the screen's texts.
        await(() -> texts(search).contains("空调"));
        tap(search.findViewById(R.id.search_flow_layout), "空调");
        assertOpensList(nextStarted(), "空调");

        EditText word = search.findViewById(R.id.et_home_search);
        word.setText("冰箱");
        // Firing IME_ACTION_SEARCH stands in for the keyboard's search key; no button is tapped
        // for the typed word.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertOpensList(nextStarted(), "冰箱");

        search.findViewById(R.id.search_flow_delete_iv).performClick();
        // Clearing goes through the server, so the toast is awaited. Afterwards both the stored
        // history and the visible tags must be empty.
        await(() -> "已清空搜索记录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().byPhone("13800000001").searches.isEmpty());
        assertFalse(texts(search).contains("空调"));
    }
}
