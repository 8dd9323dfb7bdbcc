/*
 * Pairs an int file type code with a File. No meaning for the code is fixed here, and both values
 * can be replaced through setters after construction.
 */
package com.example.smartalbums.albums.bean;

import java.io.File;

public class LocalFileBean {
    /**
     * 文件类型
     */
    private int fileType;
    /**
     * 文件
     */
    private File file;

    public LocalFileBean(int fileType, File file) {
        this.fileType = fileType;
        this.file = file;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
