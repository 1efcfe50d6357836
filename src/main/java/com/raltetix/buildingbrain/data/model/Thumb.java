package com.raltetix.buildingbrain.data.model;

/**
 * The result of account/upload_logo: the URL of the uploaded avatar.
 */
public class Thumb {
    private String thumb;
}
