/*
 * Response whose data holds a list of DescInfoItemBeen entries, several int counters, income and
 * invite strings, a list of doc strings and a ShareArticleBeen. Reads must first check getData for
 * null.
 */
package com.evritro.qmt.entity.result;

import java.util.List;
import com.evritro.qmt.entity.been.DescInfoItemBeen;
import com.evritro.qmt.entity.been.ShareArticleBeen;

public class DescInfoResult extends BaseResult {
    /**
     * Null until set, so callers must check it before reading any counter.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so a binder can create it on its own without an enclosing DescInfoResult.
     */
    public static class Data {
        /**
         * Per-entry beans. This is null rather than an empty list when never set.
         */
        private List<DescInfoItemBeen> items;
        /**
         * The int counters default to 0 when never set, so a missing value looks the same as a
         * real zero.
         */
        private int totalDesc;
        private int validDesc;
        /**
         * Same name and type as the field in QxzUserResult.Data.
         */
        private int descDescCount;
        private int todayDesc;
        /**
         * Income amounts are kept as strings, so their format is whatever the sender produced and
         * no arithmetic happens in this class.
         */
        private String descIncome;
        private String incomeFromDesc;
        private String incomeFromDescDesc;
        private String totalDescIncome;
        private String inviteCode;
        /**
         * Kept as a plain string; this class does not load or decode it.
         */
        private String qrImage;
        /**
         * level is a String here and in QxzUserResult.Data, not a number.
         */
        private String level;
        private String awardTip;
        private String shareMoney;
        /**
         * Plain string list that is null if never set.
         */
        private List<String> docs;
        /**
         * The same bean type that ShareArticleResult and ShareWeiChatResult carry as data.
         */
        private ShareArticleBeen share;

        public List<DescInfoItemBeen> getItems() {
            return items;
        }

        public void setItems(List<DescInfoItemBeen> items) {
            this.items = items;
        }

        public int getTotalDesc() {
            return totalDesc;
        }

        public void setTotalDesc(int totalDesc) {
            this.totalDesc = totalDesc;
        }

        public int getValidDesc() {
            return validDesc;
        }

        public void setValidDesc(int validDesc) {
            this.validDesc = validDesc;
        }

        public int getDescDescCount() {
            return descDescCount;
        }

        public void setDescDescCount(int descDescCount) {
            this.descDescCount = descDescCount;
        }

        public int getTodayDesc() {
            return todayDesc;
        }

        public void setTodayDesc(int todayDesc) {
            this.todayDesc = todayDesc;
        }

        public String getDescIncome() {
            return descIncome;
        }

        public void setDescIncome(String descIncome) {
            this.descIncome = descIncome;
        }

        public String getIncomeFromDesc() {
            return incomeFromDesc;
        }

        public void setIncomeFromDesc(String incomeFromDesc) {
            this.incomeFromDesc = incomeFromDesc;
        }

        public String getIncomeFromDescDesc() {
            return incomeFromDescDesc;
        }

        public void setIncomeFromDescDesc(String incomeFromDescDesc) {
            this.incomeFromDescDesc = incomeFromDescDesc;
        }

        public String getTotalDescIncome() {
            return totalDescIncome;
        }

        public void setTotalDescIncome(String totalDescIncome) {
            this.totalDescIncome = totalDescIncome;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getQrImage() {
            return qrImage;
        }

        public void setQrImage(String qrImage) {
            this.qrImage = qrImage;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getAwardTip() {
            return awardTip;
        }

        public void setAwardTip(String awardTip) {
            this.awardTip = awardTip;
        }

        public String getShareMoney() {
            return shareMoney;
        }

        public void setShareMoney(String shareMoney) {
            this.shareMoney = shareMoney;
        }

        public List<String> getDocs() {
            return docs;
        }

        public void setDocs(List<String> docs) {
            this.docs = docs;
        }

        public ShareArticleBeen getShare() {
            return share;
        }

        public void setShare(ShareArticleBeen share) {
            this.share = share;
        }
    }
}
