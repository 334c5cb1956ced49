/*
 * User summary response. Its Data bean holds profile strings, balance and earnings text, int
 * counters, tip texts, and separate banner and sign title, image and link strings. Data is static,
 * so a binder can create it without an outer instance. Reads must check getData for null first.
 */
package com.evritro.qmt.entity.result;

public class QxzUserResult extends BaseResult {
    /**
     * Null until set. Every getter on Data is a plain field read with no defaulting, so null
     * strings pass straight through to callers.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Stored as received; nothing here loads or validates it.
         */
        private String portrait;
        private String nick;
        private String level;
        private String phone;
        /**
         * uid is a String, so leading zeros and non-numeric ids are kept unchanged.
         */
        private String uid;
        /**
         * todayEarn and balance are strings, and no parsing, rounding or currency handling happens
         * in this class.
         */
        private String todayEarn;
        private String balance;
        /**
         * withdrawCount and the three counters below are ints and read 0 when never set, so an
         * absent value looks the same as zero.
         */
        private int withdrawCount;
        /**
         * validDesc, totalDesc and descDescCount have the same names and types as in
         * DescInfoResult.Data.
         */
        private int validDesc;
        private int totalDesc;
        private int descDescCount;
        /**
         * Tip texts are stored verbatim, with no formatting or trimming.
         */
        private String shareTips;
        private String inviteTips;
        private String master;
        /**
         * The banner image and link are separate fields, so either one can be null while the other
         * is set.
         */
        private String bannerImage;
        private String bannerLink;
        /**
         * The sign title, image and link are split the same way, and each one is independent and
         * nullable.
         */
        private String signTitle;
        private String signImage;
        private String signLink;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTodayEarn() {
            return todayEarn;
        }

        public void setTodayEarn(String todayEarn) {
            this.todayEarn = todayEarn;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getWithdrawCount() {
            return withdrawCount;
        }

        public void setWithdrawCount(int withdrawCount) {
            this.withdrawCount = withdrawCount;
        }

        public int getValidDesc() {
            return validDesc;
        }

        public void setValidDesc(int validDesc) {
            this.validDesc = validDesc;
        }

        public int getTotalDesc() {
            return totalDesc;
        }

        public void setTotalDesc(int totalDesc) {
            this.totalDesc = totalDesc;
        }

        public int getDescDescCount() {
            return descDescCount;
        }

        public void setDescDescCount(int descDescCount) {
            this.descDescCount = descDescCount;
        }

        public String getShareTips() {
            return shareTips;
        }

        public void setShareTips(String shareTips) {
            this.shareTips = shareTips;
        }

        public String getInviteTips() {
            return inviteTips;
        }

        public void setInviteTips(String inviteTips) {
            this.inviteTips = inviteTips;
        }

        public String getMaster() {
            return master;
        }

        public void setMaster(String master) {
            this.master = master;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        public String getBannerLink() {
            return bannerLink;
        }

        public void setBannerLink(String bannerLink) {
            this.bannerLink = bannerLink;
        }

        public String getSignTitle() {
            return signTitle;
        }

        public void setSignTitle(String signTitle) {
            this.signTitle = signTitle;
        }

        public String getSignImage() {
            return signImage;
        }

        public void setSignImage(String signImage) {
            this.signImage = signImage;
        }

        public String getSignLink() {
            return signLink;
        }

        public void setSignLink(String signLink) {
            this.signLink = signLink;
        }
    }
}
