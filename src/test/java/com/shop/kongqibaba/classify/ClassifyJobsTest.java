/*
 * Robolectric tests of the category screens, with the tree loaded from the test server. The left
 * list picks a top category, and the right panel then shows that category's second- and
 * third-level entries. Tapping a third-level entry or a hot-goods link starts a list screen, whose
 * extras are checked.
 */
package com.shop.kongqibaba.classify;

import android.content.Intent;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.home.ProductHotListActivity;
import com.shop.kongqibaba.product.list.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browsing the category tree. */
public class ClassifyJobsTest extends JobTest {

    @Test
    public void leftListSwitchesTheRightPanelWhoseLinksOpenTheLists() {
        ClassIfyActivity classify = Robolectric.buildActivity(ClassIfyActivity.class).setup().get();
        // Before any tap, the right panel shows the first top category's children.
        await(() -> texts(classify).containsAll(Arrays.asList("新零售", "家用电器", "积分兑换", "空调", "挂机空调", "柜机空调")));
        tap(classify.findViewById(R.id.rv_classify), "家用电器");
        await(() -> texts(classify).containsAll(Arrays.asList("大家电", "冰箱", "小家电", "电风扇")));
        // The previous category's entries are gone, so the panel was replaced, not appended to.
        assertFalse(texts(classify).contains("挂机空调"));

        tap(classify.findViewById(R.id.fl_classify), "冰箱");
        Intent list = nextStarted();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        // A third-level entry passes its own id as third_cate (211 for this one).
        assertEquals(211, list.getIntExtra("third_cate", 0));
        tap(classify.findViewById(R.id.fl_classify), "热销商品");
        Intent hot = nextStarted();
        assertEquals(ProductHotListActivity.class.getName(), hot.getComponent().getClassName());
        // The hot-goods link passes its second-level id as cate and that level's name as title.
        assertEquals(21, hot.getIntExtra("cate", 0));
        assertEquals("大家电", hot.getStringExtra("title"));
    }

    @Test
    public void hotCategoriesOpensWhenStarted() {
        HotClassifyActivity hot = Robolectric.buildActivity(HotClassifyActivity.class).setup().get();
        assertTrue(texts(hot).contains("热门分类"));
    }
}
