/*
 * Holds a wallet reply in two parts: a walletinfo with the totals and a list of walletlist
 * records, both reached through plain getters and setters.
 */
package com.tt.lookpic.net.responseinstance;

import java.util.List;

/**
 * 钱包：总额 + 一页收支记录
 */
public class WalletInstance {
    /**
     * Stays null when the reply carries no such object, so callers check it before reading the
     * totals.
     */
    private walletinfo wallet;
    /**
     * May be null or empty for a page with no records; the getter returns the very list that was
     * set.
     */
    private List<walletlist> record;

    public walletinfo getWallet() {
        return wallet;
    }

    public void setWallet(walletinfo wallet) {
        this.wallet = wallet;
    }

    public List<walletlist> getRecord() {
        return record;
    }

    public void setRecord(List<walletlist> record) {
        this.record = record;
    }

    //余额、支出、收入，两位小数的字符串
    public static class walletinfo {
        /**
         * Declared static so a JSON library can create it without an outer WalletInstance; the
         * amounts stay as received strings and are not parsed here.
         */
        private String balance;
        private String spending;
        private String earning;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getSpending() {
            return spending;
        }

        public void setSpending(String spending) {
            this.spending = spending;
        }

        public String getEarning() {
            return earning;
        }

        public void setEarning(String earning) {
            this.earning = earning;
        }
    }

    //一条记录：标题（如"提现"）、金额（如"-5.00"）、时间 yyyy-MM-dd HH:mm
    public static class walletlist {
        /**
         * Static for the same reason as walletinfo; title, money and time are all kept as the
         * received strings.
         */
        private String title;
        private String money;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
