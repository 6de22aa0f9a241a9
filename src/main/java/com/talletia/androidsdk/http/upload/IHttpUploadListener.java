/*
 * Declares an empty class with no members or behavior.
 */
package com.talletia.androidsdk.http.upload;

public class IHttpUploadListener {
	
}
