// Stand-in for com.codbking.widget.bean.DateType (not served by a registry): the fields a DatePickDialog
// asks for; the app asks only for year, month and day.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD
}
