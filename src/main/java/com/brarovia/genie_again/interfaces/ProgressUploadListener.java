/*
 * Reports upload progress as bytes uploaded so far and total bytes.
 */
package com.brarovia.genie_again.interfaces;

public interface ProgressUploadListener {

	void onProgressUploadListener(Long uploadedBytes, Long totalBytes);
}
