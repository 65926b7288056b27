/*
 * Same handling as NewDownloadService under a separate class, chosen when the remote flag is true.
 */
package com.duowan.kiwi.services.newdownloadservice;

public class NewRemoteDownloadService extends NewDownloadService {
}
