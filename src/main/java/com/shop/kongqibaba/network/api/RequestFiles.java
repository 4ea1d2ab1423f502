/*
 * Holds upload parts as three parallel lists. add appends to all three at once, so index i in each
 * list describes the same part: its form field name, file name and file.
 */
package com.shop.kongqibaba.network.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * func 网络请求文件存储对象
 */

public class RequestFiles {

    public final List<String> names=new ArrayList<>();
    public  final List<String> filename=new ArrayList<>();
    public  final List<File> file=new ArrayList<>();


    public  RequestFiles add(String name,String fileName,File file){
        names.add(name);
        filename.add(fileName);
        this.file.add(file);
        return this;
    }

}
