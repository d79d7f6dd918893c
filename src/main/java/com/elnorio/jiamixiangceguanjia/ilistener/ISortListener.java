/*
 * Callback with six sort choices: time, name and size, each in normal and reverse order.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

public interface ISortListener {

    void sortByTime();

    void sortByName();

    void sortBySize();

    void sortByTimeReverse();

    void sortByNameReverse();

    void sortBySizeReverse();

}
