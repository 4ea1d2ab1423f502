/*
 * Drives the address list and the add/edit form against the fake server's Store, checking the
 * stored record after each save and the list after it reloads. The list starts the form with an
 * intent that nextStarted captures to build the form. Reusing that intent opens the same address
 * again. When the list is opened with "activity" set to "orderSubmit", a row tap returns that
 * address to the caller instead of editing it.
 */
package com.shop.kongqibaba.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: add with the region picker, edit, set default, delete, and pick one for an order. */
public class AddressJobsTest extends SignedInJobTest {

    /**
     * Adds an address straight to the user's record, taking its id from the store's counter. The
     * province field holds one int code, not names.
     */
    private Store.Address address(Store.User u, String name, int isDefault) {
        Store.Address a = new Store.Address();
        a.id = server.store().next(); a.name = name; a.phone = "13800000062"; a.province = 440305001; a.address = name + "路8号"; a.is_default = isDefault;
        u.addresses.add(a);
        return a;
    }

    /**
     * Waits until the adapter reports count items, then idles so rows are bound before callers
     * look up view holders.
     */
    private RecyclerView rows(Activity list, int count) {
        RecyclerView rv = list.findViewById(R.id.address_manger_rv);
        await(() -> rv.getAdapter().getItemCount() == count);
        idleFor(100);
        return rv;
    }

    @Test
    public void newAddressIsCheckedThenAddedWithItsRegionAndListed() {
        Store.User u = signedIn("13800000061");
        ActivityController<AddressMangerActivity> list = Robolectric.buildActivity(AddressMangerActivity.class).setup();
        list.get().findViewById(R.id.new_address_manger_ll).performClick();
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, nextStarted()).setup().get();
        // Saving the empty form is refused with the name prompt.
        form.findViewById(R.id.new_address_manger_tv).performClick();
        assertEquals("请填写收货人姓名", toast());
        idleFor(100);

        ((EditText) form.findViewById(R.id.per_name)).setText("李四");
        ((EditText) form.findViewById(R.id.phone)).setText("13800000061");
        form.findViewById(R.id.new_address_rec_location_rl).performClick();
        // The picker is walked level by level. The form shows the four names separated by spaces,
        // while the store receives the single code asserted below.
        pickRegion("广东省", "广州市", "天河区", "石牌街道");
        assertEquals("广东省 广州市 天河区 石牌街道", ((TextView) form.findViewById(R.id.address_tv)).getText().toString());
        ((EditText) form.findViewById(R.id.des_address)).setText("天河路2号");
        form.findViewById(R.id.btn2).performClick();
        idleFor(100);
        form.findViewById(R.id.new_address_manger_tv).performClick();
        await(form::isFinishing);
        assertEquals("添加成功", toast());
        Store.Address a = u.addresses.get(0);
        // The saved record has label 2 and is_default 1, and the list joins region names and
        // street with no spaces and marks the row 默认.
        assertEquals(Arrays.asList(440106001, 2, 1, "天河路2号"), Arrays.asList(a.province, a.label, a.is_default, a.address));

        // Pausing and resuming the list is what makes it reload, so the new row can be counted.
        list.pause().resume();
        assertTrue(texts(rows(list.get(), 1)).containsAll(Arrays.asList("李四", "13800000061", "默认", "广东省广州市天河区石牌街道天河路2号")));
    }

    @Test
    public void addressIsEditedMadeDefaultThenDeleted() {
        Store.User u = signedIn("13800000062");
        Store.Address home = address(u, "家", 1), office = address(u, "公司", 0);
        AddressMangerActivity list = Robolectric.buildActivity(AddressMangerActivity.class).setup().get();
        // Row 1 is the office address. Its tap opens the form in edit mode, whose save button
        // reads 保存并使用.
        rows(list, 2).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = nextStarted();
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, edit).setup().get();
        assertEquals("保存并使用", ((TextView) form.findViewById(R.id.new_address_manger_tv)).getText().toString());
        ((EditText) form.findViewById(R.id.des_address)).setText("科技园9号");
        form.findViewById(R.id.dea_address).performClick();
        form.findViewById(R.id.new_address_manger_tv).performClick();
        await(form::isFinishing);
        assertEquals("修改成功", toast());
        // After dea_address and save, office becomes default and home drops to 0. The province is
        // kept because no region was picked again.
        assertEquals(Arrays.asList("科技园9号", 440305001, 1, 0), Arrays.asList(office.address, office.province, office.is_default, home.is_default));

        NewAddressActivity again = Robolectric.buildActivity(NewAddressActivity.class, edit).setup().get();
        again.findViewById(R.id.del).performClick();
        await(again::isFinishing);
        assertEquals("删除成功", toast());
        // Deleting the default office address leaves only home, which is made default again.
        assertEquals(Arrays.asList(home), u.addresses);
        assertEquals(1, home.is_default);
    }

    @Test
    public void addressPickedForAnOrderGoesBackToTheCaller() {
        Store.User u = signedIn("13800000063");
        Store.Address a = address(u, "公司", 1);
        AddressMangerActivity list = Robolectric.buildActivity(AddressMangerActivity.class,
                new Intent(app, AddressMangerActivity.class).putExtra("activity", "orderSubmit")).setup().get();
        // With the orderSubmit extra, a row tap finishes the list with RESULT_OK. The result
        // carries the id as a string under "aid", plus a text built from region names and street,
        // four spaces, the name, a space and the phone.
        rows(list, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(String.valueOf(a.id), result.getStringExtra("aid"));
        assertEquals("广东省深圳市南山区粤海街道公司路8号    公司 13800000062", result.getStringExtra("addressInfo"));
    }
}
