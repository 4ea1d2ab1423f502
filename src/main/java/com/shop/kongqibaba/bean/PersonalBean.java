/*
 * Models a user profile response: an outer class with a status flag, a message and a nested
 * ResponseBean carrying the profile values. Only the nested ResponseBean implements Android's
 * Parcelable, so it alone can be written into a Parcel, for example inside a Bundle, and rebuilt
 * from it. The Parcel constructor and writeToParcel must stay in step: writeToParcel lays the
 * fields into the Parcel one after another and the constructor reads them back in exactly that
 * order, with CREATOR tying the two together. Apart from that pair, every method is a plain getter
 * or setter.
 */
package com.shop.kongqibaba.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outer wrapper; it does not implement Parcelable, so only the value returned by getResponse() can
 * be put into a Parcel.
 */
public class PersonalBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Returns null when no response was set, so callers check it before reading profile values.
     */
    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Static nested so CREATOR can build instances without an outer PersonalBean. Its only
     * declared constructor takes a Parcel, so the class has no no-argument constructor.
     */
    public static class ResponseBean implements Parcelable {
        private int is_bind_ali;
        private String aliaccount;
        private int user_id;
        private String username;
        private int identity;
        private int level_id;
        private String nickname;
        private String avatar;
        /**
         * balance and the share_* values are Strings while the point-style values are ints; the
         * Parcel code uses writeString/readString for the former and writeInt/readInt for the
         * latter, so changing a field's type means changing both calls.
         */
        private String balance;
        private int point;
        private int stock_right_point;
        private String invitation_code;
        private String invitation_qrcode;
        private int real_status;
        private String real_name;
        private String id_number;
        private String bankcard_name;
        private String bankcard_id;
        private String bankcard;
        private int coupon_num;
        private String level_name;
        private int income_point;
        private int spend_point;
        private int paypass;
        /**
         * Field initialisers run before the constructor body, so the Parcel constructor sets
         * is_vip and is_store to 0 first and then overwrites both with the stored values.
         */
        private int is_vip = 0;
        private String share_balance;
        private String share_user;
        private String share_agent;
        private int is_store = 0;
        private String poster;
        private String end_time;
        private String connect;
        private int vip_type;

        /**
         * Reads all 33 fields in the same order writeToParcel wrote them. Each readInt or
         * readString takes the next value, so reordering or adding a field on one side only shifts
         * every later value. Example: swapping the username and identity reads here would make
         * identity take the value written for username and misalign every field after it.
         */
        protected ResponseBean(Parcel in) {
            // First value in the Parcel, matching the first writeInt in writeToParcel.
            user_id = in.readInt();
            username = in.readString();
            identity = in.readInt();
            level_id = in.readInt();
            nickname = in.readString();
            avatar = in.readString();
            balance = in.readString();
            point = in.readInt();
            stock_right_point = in.readInt();
            invitation_code = in.readString();
            invitation_qrcode = in.readString();
            real_status = in.readInt();
            real_name = in.readString();
            id_number = in.readString();
            bankcard_name = in.readString();
            bankcard_id = in.readString();
            bankcard = in.readString();
            coupon_num = in.readInt();
            level_name = in.readString();
            income_point = in.readInt();
            spend_point = in.readInt();
            paypass = in.readInt();
            is_vip = in.readInt();
            share_balance = in.readString();
            share_user = in.readString();
            share_agent = in.readString();
            is_store = in.readInt();
            poster = in.readString();
            end_time = in.readString();
            connect = in.readString();
            vip_type = in.readInt();
            // aliaccount and is_bind_ali are declared first but stored last; writeToParcel puts
            // them last too, so both sides agree.
            aliaccount = in.readString();
            is_bind_ali = in.readInt();
        }

        public String getPoster() {
            return poster;
        }

        public int getIs_bind_ali() {
            return is_bind_ali;
        }

        public void setIs_bind_ali(int is_bind_ali) {
            this.is_bind_ali = is_bind_ali;
        }

        public String getAliaccount() {
            return aliaccount;
        }

        public void setAliaccount(String aliaccount) {
            this.aliaccount = aliaccount;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        /**
         * Returns end_time as the raw string; no date parsing is done here.
         */
        public String getEnd_time() {
            return end_time;
        }

        public String getConnect() {
            return connect;
        }

        public void setConnect(String connect) {
            this.connect = connect;
        }

        public int getVip_type() {
            return vip_type;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getIs_store() {
            return is_store;
        }

        public void setIs_store(int is_store) {
            this.is_store = is_store;
        }

        public String getShare_balance() {
            return share_balance;
        }

        public void setShare_balance(String share_balance) {
            this.share_balance = share_balance;
        }

        public String getShare_user() {
            return share_user;
        }

        public void setShare_user(String share_user) {
            this.share_user = share_user;
        }

        public String getShare_agent() {
            return share_agent;
        }

        public void setShare_agent(String share_agent) {
            this.share_agent = share_agent;
        }

        /**
         * Returns the int as stored; it is not turned into a boolean, so callers compare it with
         * numbers.
         */
        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getPaypass() {
            return paypass;
        }

        public void setPaypass(int paypass) {
            this.paypass = paypass;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getStock_right_point() {
            return stock_right_point;
        }

        public void setStock_right_point(int stock_right_point) {
            this.stock_right_point = stock_right_point;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public String getInvitation_qrcode() {
            return invitation_qrcode;
        }

        public void setInvitation_qrcode(String invitation_qrcode) {
            this.invitation_qrcode = invitation_qrcode;
        }

        public int getReal_status() {
            return real_status;
        }

        public void setReal_status(int real_status) {
            this.real_status = real_status;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getBankcard_name() {
            return bankcard_name;
        }

        public void setBankcard_name(String bankcard_name) {
            this.bankcard_name = bankcard_name;
        }

        public String getBankcard_id() {
            return bankcard_id;
        }

        public void setBankcard_id(String bankcard_id) {
            this.bankcard_id = bankcard_id;
        }

        public String getBankcard() {
            return bankcard;
        }

        public void setBankcard(String bankcard) {
            this.bankcard = bankcard;
        }

        public int getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(int coupon_num) {
            this.coupon_num = coupon_num;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getIncome_point() {
            return income_point;
        }

        public void setIncome_point(int income_point) {
            this.income_point = income_point;
        }

        public int getSpend_point() {
            return spend_point;
        }

        public void setSpend_point(int spend_point) {
            this.spend_point = spend_point;
        }

        /**
         * Returns 0 because no field is a file descriptor; only ints and Strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field, ints with writeInt and Strings with writeString, in the order the
         * Parcel constructor reads them. flags is not used, so the output is the same for any flag
         * value. A null String is written with writeString as well, and readString gives it back
         * as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(user_id);
            dest.writeString(username);
            dest.writeInt(identity);
            dest.writeInt(level_id);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeString(balance);
            dest.writeInt(point);
            dest.writeInt(stock_right_point);
            dest.writeString(invitation_code);
            dest.writeString(invitation_qrcode);
            dest.writeInt(real_status);
            dest.writeString(real_name);
            dest.writeString(id_number);
            dest.writeString(bankcard_name);
            dest.writeString(bankcard_id);
            dest.writeString(bankcard);
            dest.writeInt(coupon_num);
            dest.writeString(level_name);
            dest.writeInt(income_point);
            dest.writeInt(spend_point);
            dest.writeInt(paypass);
            dest.writeInt(is_vip);
            dest.writeString(share_balance);
            dest.writeString(share_user);
            dest.writeString(share_agent);
            dest.writeInt(is_store);
            dest.writeString(poster);
            dest.writeString(end_time);
            dest.writeString(connect);
            dest.writeInt(vip_type);
            // The last two entries, matching the last two reads in the constructor.
            dest.writeString(aliaccount);
            dest.writeInt(is_bind_ali);
        }

        /**
         * Android looks up this public static CREATOR field by name when rebuilding a ResponseBean
         * from a Parcel, so it must keep that name and those modifiers.
         */
        public static final Creator<ResponseBean> CREATOR = new Creator<ResponseBean>() {
            // Delegates to the Parcel constructor, which reads the fields in write order.
            @Override
            public ResponseBean createFromParcel(Parcel in) {
                return new ResponseBean(in);
            }

            // Returns an array of the requested size with every slot null; Android uses it when
            // reading arrays of this type.
            @Override
            public ResponseBean[] newArray(int size) {
                return new ResponseBean[size];
            }
        };
    }
}
