package com.example.placeholder;

/**
 * 空的占位类
 */

public class Placeholder {

}
