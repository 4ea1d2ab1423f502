/*
 * Collects a contact name, phone and address and posts them as a form. A button click runs
 * checkInfo, which stops at the first empty field with a toast, and only calls addFreeDesign when
 * all three are filled. The request shows a progress dialog that both callbacks hide. The response
 * is parsed as BaseResponseBean and its message is toasted; the inputs are cleared only when its
 * flag is 200.
 */
package com.shop.kongqibaba.deisgn;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;

import okhttp3.Call;

public class FreeDesignFragment extends BaseFragment {


    @BindView(R.id.per_name)
    EditText per_name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.textView5)
    TextView textView5;

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_free_deisgn;
    }

    @Override
    protected void initView(View view) {
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInfo()) {
                    addFreeDesign();
                }

            }
        });
    }

    /**
     * Checks name, then phone, then address, and returns false at the first empty one, so a click
     * shows at most one toast. StringUtils.isEmpty only rejects null or zero-length text, so a
     * field holding only spaces passes.
     */
    private Boolean checkInfo() {

        if (StringUtils.isEmpty(per_name.getText())) {
            ToastUtils.showShort("请输入联系人");
            return false;
        }


        if (StringUtils.isEmpty(phone.getText())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }

        if (StringUtils.isEmpty(address.getText())) {
            ToastUtils.showShort("请选择所在地区");
            return false;
        }

        return true;
    }

    private void addFreeDesign() {

        // The dialog opens before the request and is hidden in both onError and onResponse, so it
        // closes whichever way the call ends.
        showDialog();
        RequestParams params = new RequestParams();
        params.add("name", per_name.getText());
        params.add("phone", phone.getText());
        params.add("address", address.getText());
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.example/Mine/addFreeDesign")
                .params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows no message; the typed values stay in the inputs.
                HideDialog();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                // A body that fromJson cannot turn into a BaseResponseBean throws here; the catch
                // only prints the trace and leaves the form as it was.
                try {

                    Gson gson = new Gson();
                    BaseResponseBean baseResponseBean = gson.fromJson(response, BaseResponseBean.class);
                    ToastUtils.showShort(baseResponseBean.getMsg());
                    // Example: flag 200 clears all three inputs. Any other flag, such as 500,
                    // keeps them so the user can resend after reading the toast.
                    if (200 == baseResponseBean.getFlag()) {
                        per_name.getText().clear();
                        phone.getText().clear();
                        address.getText().clear();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void isInvisible() {

    }
}
