/*
 * Uploads one feedback log zip to a log server in resumable 1 MiB chunks and reports the outcome
 * through a progress listener. execute2 counts the attempt and asks the server which byte ranges
 * it already holds. onRangeRsp then either finishes at once or builds or reuses the zip and
 * derives the missing ranges. It then hands them to uploadRanges, which sends each chunk through
 * uploadChunk. Chunk results flow back through onChunkUploaded and onChunkDone, which update the
 * shared atomic counters and fire a single completion or failure via innerListener. innerListener
 * also persists the task, queues it for retry, or removes it.
 */
package com.duowan.biz.uploadLog.logautoanalyze.function;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.dallevex.mtp.data.transporter.Transporter;
import com.duowan.ark.http.v2.BoundaryFunction;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.tool.IProgressListener;
import com.duowan.base.uploadLog.LogHelper;
import com.duowan.biz.report.hiido.DeviceInfoUtil;
import com.duowan.biz.uploadLog.logautoanalyze.DownloadTask;
import com.duowan.biz.uploadLog.logautoanalyze.Response.LogUploadRangeRsp;
import com.duowan.biz.uploadLog.logautoanalyze.Response.LogUploadRsp;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.raldavex.collections.ListEx;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UploadLogTask
{
    /**
     * A byte interval of the log zip, half-open as its toString shows: start is included and end
     * is excluded.
     */
    public static class Range
    {
        public long start;
        public long end;

        public Range(long start, long end)
        {
            this.start = start;
            this.end = end;
        }

        public Range() {}

        @NotNull @Override public String toString()
        {
            return String.format("[%s, %s)", start, end);
        }
    }

    /**
     * Feedback id that keys the zip path, the upload URL, the range query and the persisted
     * record.
     */
    public final String fbId;

    public File    logZipFile;
    public String  md5;
    public long    fileSize;

    /**
     * Ranges the server reports as already received, parsed from its range response; pendingRanges
     * holds the gaps still to send.
     */
    public ArrayList<Range> remoteRanges;
    public ArrayList<Range> pendingRanges;

    /**
     * True when the server holds data for this id and no local zip exists, which ends the task as
     * complete without uploading.
     */
    public boolean alreadyUploaded;
    public boolean canReuse;

    /**
     * Used both as the monitor and as the held flag in acquire and release, so that chunk requests
     * go out one after another.
     */
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public long beginTime;
    public long endTime;
    public long sizeLimit;
    /**
     * Bytes counted as done: seeded with the server's done length, then raised by one full chunk
     * size per chunk callback.
     */
    public AtomicLong doneBytes = new AtomicLong(0);
    /**
     * Number of chunk callbacks still awaited; set to the total chunk count before any chunk is
     * sent, and decremented in onChunkDone.
     */
    public AtomicInteger pendingChunks = new AtomicInteger(0);
    public AtomicInteger failedChunks = new AtomicInteger(0);
    public AtomicInteger retriedCount = new AtomicInteger(0);
    /**
     * Defaults to construction time; setStartTime lets a restored task carry its earlier value.
     */
    public AtomicLong startTime = new AtomicLong(System.currentTimeMillis());
    public String extra;
    public volatile boolean finished = false; //onComplete()/onFail() may be called many times, so this flag lets only the first one notify.

    public IProgressListener listener = null;
    /**
     * Wraps the external listener and ties each outcome to bookkeeping: completion drops the task
     * from storage and the retry queue, and failure either queues a retry or, after too many
     * attempts, drops it.
     */
    public final IProgressListener innerListener = new IProgressListener()
    {
        @Override
        public void onComplete()
        {
            if(finished){
                KLog.debug("UploadLogTask", "duplicate onComplete() will NOT notify");
                return;
            }

            finished = true;
            KLog.debug("UploadLogTask", "onComplete()");
            if(listener != null) listener.onComplete();
            removeFromDb();
            UploadLogRetryMgr.onDeletePendingTask(UploadLogTask.this);
        }

        @Override
        public void onProgress(long current, long total)
        {
            if(finished) return;

            if(listener != null) listener.onProgress(current, total);
        }

        @Override
        public void onStart()
        {
            // Clearing the flag lets a new attempt notify again after an earlier attempt already
            // completed or failed.
            finished = false;
            if(listener != null) listener.onStart();
            persist();
        }

        @Override
        public void onFail(String err)
        {
            if(finished){
                KLog.debug("UploadLogTask", "duplicate onFail() will NOT notify");
                return;
            }

            finished = true;
            KLog.debug("UploadLogTask", "onFail() retried:%s", getRetriedCount());
            if(listener != null) listener.onFail(err);
            // execute2 increments the count before each attempt, so the task is dropped on the
            // failure that follows the sixth call.
            if (getRetriedCount() > 5)
            {
                UploadLogRetryMgr.onDeletePendingTask(UploadLogTask.this);
                removeFromDb(); //too many retries
            }
            else
            {
                UploadLogRetryMgr.onAddPendingTask(UploadLogTask.this);
                persist(); //on retry
            }
        }
    };

    /**
     * Parses strings of the form "start-end" into ranges, sorting them by start only when the
     * input order was not ascending. A number that does not parse becomes 0. A string without "-"
     * makes substring throw. The exception is logged, and the ranges parsed so far are kept and
     * returned.
     */
    @NonNull public static ArrayList<Range> parseRanges(List<String> rangeStrList)
    {
        if( FP.empty(rangeStrList))  return new ArrayList<Range>(0);
        ArrayList<Range> rangeList = new ArrayList<>(rangeStrList.size());

        boolean isUnOrdered = false;
        try
        {
            long lastStart = 0;
            for(String rangeStr : rangeStrList)
            {
                String startStr = rangeStr.substring(0, rangeStr.indexOf("-"));
                long start = DecimalUtils.safelyParseLong(startStr, 0);
                String endStr = rangeStr.substring(rangeStr.indexOf("-")+1);
                long end = DecimalUtils.safelyParseLong(endStr, 0);
                ListEx.add(rangeList, new Range(start, end));

                //order check
                if(start < lastStart) isUnOrdered = true;
                lastStart = start;
            }
        }
        catch (Exception e)
        {
            KLog.warn("UploadLogTask", "may service return ERROR msg !", e);
        }

        if(isUnOrdered)
        {
            Collections.sort(rangeList, new Comparator<Range>()
            {
                @Override public int compare(Range lhs, Range rhs)
                {
                    return (lhs.start == rhs.start) ? 0 : ((lhs.start > rhs.start) ? 1 : -1);
                }
            });
        }

        return rangeList;
    }
    
    /**
     * Number of 1 MiB chunks needed to cover the range, rounding up. For example, 2621440 bytes
     * gives 2 + 1 = 3. Null or empty ranges give 0.
     */
    static public long chunkCount(Range r)
    {
        long count = 0;
        if(null != r && r.end > r.start)
        {
            long byteNum = r.end - r.start;
            count = byteNum / 1048576L + ((byteNum % 1048576L > 0) ? 1 : 0);
        }
        return count;
    }

    /**
     * Turns the server's sorted done ranges into the gaps still missing in [0, fileSize). An empty
     * done list gives an empty result, which callers treat as "send the whole file". Null is
     * returned when any range is negative, empty, inverted or past fileSize. Example: done [0,10)
     * and [20,30) with fileSize 50. The first gives [10,50). The second trims that to [10,20) and
     * appends [30,50).
     */
    @Nullable
    public static ArrayList<Range> getNeedUploadRanges2(long fileSize, ArrayList<Range> doneRanges)
    {
        ArrayList<Range> needRanges = null;
        if(FP.empty(doneRanges))
        {
            return new ArrayList<Range>(0);
        }

        needRanges = new ArrayList<>();

        long doneLength = 0;
        for(Range range : doneRanges)
        {
            long start = range.start;
            long end = range.end;
            if(start < 0 || end < 0)
            {
                KLog.warn("UploadLogTask", "service return ERROR done range info!");
                return null;
            }
            if(start >= end || end > fileSize)
            {
                KLog.warn("UploadLogTask", "service return ERROR done range info2!");
                return null;
            }

            doneLength += (end - start);

            Range newRange;
            //聚合逻辑
            if(0 == start)
            {
                newRange = new Range();
                newRange.start = end;
                newRange.end = fileSize;
                if(end != fileSize) ListEx.add(needRanges, newRange);
            }
            else if(end == fileSize)
            {
                // A tail range closes the last open gap at its start. When there is no gap yet,
                // the missing part is the prefix [0, start).
                if(needRanges.isEmpty())
                {
                    newRange = new Range();
                    newRange.start = 0;
                    newRange.end = start;
                    ListEx.add(needRanges, newRange);
                }
                else
                {
                    newRange = ListEx.get(needRanges, needRanges.size()-1, null);
                    if(newRange != null)
                    {
                        newRange.end = start;
                    }
                }

            }
            else // start > 0 && end < fileSize
            {
                if(needRanges.isEmpty())
                {
                    newRange = new Range();
                    newRange.start = 0;
                    newRange.end = start;
                    ListEx.add(needRanges, newRange);
                }
                else
                {
                    newRange = ListEx.get(needRanges, needRanges.size()-1, null);
                    if(newRange != null)
                    {
                        newRange.end = start;
                    }
                }

                newRange = new Range();
                newRange.start = end;
                newRange.end = fileSize;
                ListEx.add(needRanges, newRange);
            }
        }

        long needLength = 0;
        for(Range range : needRanges)  needLength += (range.end - range.start);

        // Done plus missing must add up to the file size; a mismatch, such as from overlapping
        // done ranges, only crashes in debug builds and the computed list is still returned.
        boolean isOK = ((doneLength + needLength) == fileSize);
        KLog.info("UploadLogTask", String.format("getNeedUploadRanges() assert (done:%s + remain:%s) = %s == %s ? [%s]",
            doneLength, needLength, (doneLength+needLength), fileSize, isOK));
        if(!isOK) ArkUtils.crashIfDebug(String.format("getNeedUploadRanges() assert (done:%s + remain:%s) = %s == %s ? [%s]",
            doneLength, needLength, (doneLength+needLength), fileSize, isOK));

        return needRanges;
    }

    public UploadLogTask(String feedbackID, long beginTime, long endTime, long sizeLimit)
    {
        this(feedbackID,beginTime,endTime,sizeLimit,null);
    }

    /**
     * extra is passed through to the zip builder in prepareLogZipFile; the shorter constructor
     * leaves it null.
     */
    public UploadLogTask(String feedbackID, long beginTime, long endTime, long sizeLimit, String extra)
    {
        this.fbId = feedbackID;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sizeLimit = sizeLimit;
        this.extra = extra;
    }

    @NonNull @Override public String toString()
    {
        return "UploadLogTask{" + getFbId() +", "+ getRetriedCount() + ", }";
    }

    public String getFbId() {
        return fbId;
    }

    public int getRetriedCount() {
        return retriedCount.get();
    }

    public long getStartTime() {
        return startTime.get();
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }


    public long getSizeLimit() {
        return sizeLimit;
    }

    public String getExtra() {
        return extra;
    }

    @Nullable  //读取一个分片并构造上传参数，每次最多传送 chunkSize 字节
    public final BoundaryFunction.RequestParams buildChunkParams(File logFile, long start, int chunkSize) throws IOException
    {
        BoundaryFunction.RequestParams requestParams = new BoundaryFunction.RequestParams();
        // The buffer always has chunkSize bytes; only end of file at start, where read returns -1,
        // yields null.
        byte[] buf = new byte[chunkSize];
        try (RandomAccessFile reader1 = new RandomAccessFile(logFile, "r"))
        {
            reader1.seek(start);
            if(reader1.read(buf) == -1){
                KLog.error("UploadLogTask", "read chunk failed");
                return null;
            }
        }
        InputStream input = new ByteArrayInputStream(buf);
        requestParams.addFile("logZipFile", input, logFile.getName(), URLConnection.guessContentTypeFromName(logFile.getName()));
        return requestParams;
    }

    @NotNull
    public final String buildUploadUrl(String md5, long fileSize, long beginPos)
    {
        return KiwiJsonFunction.feedbackUrl("https://logupload.example/uploadLog")
                + "?fbId=" + fbId
                + "&isReload=" + 0
                + "&md5=" + md5
                + "&fileSize=" + fileSize
                + "&beginPos=" + beginPos;
    }

    /**
     * Returns true only when some server range ends past 0 and there is no local zip for this id;
     * the logged value reflects only the server ranges.
     */
    public final boolean isRemoteFileHasRange()
    {
        boolean hasData = false;
        if(remoteRanges != null && remoteRanges.size() > 0)
        {
            for (Range range : remoteRanges)
            {
                if (range.end > 0)
                {
                    hasData = true;
                    break;
                }
            }
        }
        KLog.info("UploadLogTask", "isRemoteFileHasRange: %s", hasData);

        return !LogHelper.hasZipFile(fbId) && hasData;
    }

    /**
     * Accounts for one finished chunk, successful or not. When the last awaited chunk arrives, any
     * recorded failure turns the whole upload into onFail, otherwise onComplete. For example, with
     * 3 chunks the counter goes 2, 1, 0 and notifies on the third. Earlier successful chunks only
     * report progress.
     */
    public final void onChunkDone(int chunkIdx, boolean isCompletely)
    {
        int failedCnt = failedChunks.get();
        if(!isCompletely) failedCnt = failedChunks.incrementAndGet();
        long doneXBytes = doneBytes.addAndGet(1048576L);
        int pCnt = pendingChunks.decrementAndGet();
        if(pCnt <= 0)
        {
            if(failedCnt > 0)
            {
                KLog.warn("UploadLogTask", " fbId %s, notify upload fail_3!", fbId);
                innerListener.onFail(null);
            }
            else
            {
                KLog.info("UploadLogTask", " fbId %s, notify upload ALL Completed!", fbId);
                innerListener.onComplete();
            }
        }
        else if(isCompletely)
        {
            innerListener.onProgress(doneXBytes, fileSize);
        }
    }

    /**
     * Runs on a background thread after the range query. A remote partial upload can only be
     * resumed when the existing local zip was reused. A freshly built zip would not match the
     * bytes the server holds, so that case fails, as does having no bytes left to send.
     */
    public final void onRangeRsp(LogUploadRangeRsp remoteRange)
    {
        this.remoteRanges = parseRanges(remoteRange.getRange());

        alreadyUploaded = isRemoteFileHasRange();
        if(alreadyUploaded)
        {
            KLog.info("UploadLogTask", " fbId %s, log already uploaded!", fbId);
            innerListener.onComplete();
        }
        else
        {
            prepareLogZipFile();
            prepareRanges();
            if( (!FP.empty(remoteRanges) && !canReuse) || fileSize <= doneBytes.get()  )
            {
                KLog.error("UploadLogTask", "WTF! may log file be modified! we cannot continue-upload!");
                innerListener.onFail(null);
            }
            else
            {
                startUpload();
            }
        }
    }

    /**
     * Interprets one chunk response and returns false only for a server result of 0, which makes
     * the caller fire onFail. A transport failure or an unparseable body counts a failed chunk but
     * returns false without that extra onFail call. Result 2 means a partial upload and result 1
     * means the whole file arrived, in which case the local zip is deleted. Both count as success.
     */
    public final boolean onChunkUploaded(boolean isCompletely, String rspContent,
                                 File f, String md5,
                                 int chunkIdx, long chunkStart, long chunkLen)
    {
        boolean retcode = true;

        if(!isCompletely)
        {
            KLog.warn("UploadLogTask", String.format(
                    " xxx upload failed! log {%s/%s} chunk:%s[%s,%s) rsp:%s",
                    f.getName(), md5, chunkIdx, chunkStart, chunkStart + chunkLen, rspContent));
        }
        LogUploadRsp rsp = JsonUtils.parseJson(rspContent, LogUploadRsp.class);
        if (rsp == null)
        {
            KLog.warn("UploadLogTask", String.format(
                    " xxx upload failed! log {%s/%s} chunk:%s[%s,%s)  reason is NULL!",
                    f.getName(), md5, chunkIdx, chunkStart, chunkStart + chunkLen));
            isCompletely = false;
        }

        if(!isCompletely)
        {
            onChunkDone(chunkIdx, false);
            return false;
        }
        else
        {
            switch (rsp.getResult())
            {
                case 2:
                    KLog.debug("UploadLogTask", "log {%s/%s} chunk:%s[%s,%s) is partial uploaded",
                            f.getName(), md5, chunkIdx, chunkStart, chunkStart + chunkLen);
                    onChunkDone(chunkIdx, true);
                    break;
                case 1:
                    KLog.info("UploadLogTask", String.format(" !!! log  {%s/%s} is ALL upload succeed to %s",
                            f.getName(), md5, rsp.getUrl()));
                    boolean isDeleteOK = f.delete();
                    KLog.info("UploadLogTask", "log {%s/%s} is deleted %s",
                            f.getName(), md5, (isDeleteOK ? "succeed" : "failed"));
                    onChunkDone(chunkIdx, true);
                    break;
                case 0:
                    KLog.info("UploadLogTask", String.format(
                            " xxx log {%s/%s} chunk:%s[%s,%s) upload failed! reason:%s",
                            f.getName(), md5, chunkIdx, chunkStart, chunkStart + chunkLen, rsp.getDescription()));
                    onChunkDone(chunkIdx, false);
                    retcode = false;
                    break;
                // An unknown result neither decrements pendingChunks nor fails, so the final
                // notification then waits on other callbacks.
                default : //unknown result: ignored
            }
        }

        return retcode;
    }

    /**
     * Reuses an existing zip for this id if its size is within (0, sizeLimit]; otherwise it
     * deletes that zip and builds a new one for the task's time window and size limit. canReuse
     * records which path was taken, and onRangeRsp relies on it.
     */
    public final void prepareLogZipFile()
    {
        canReuse = false;
        if(LogHelper.hasZipFile(fbId))
        {
            logZipFile = new File(LogHelper.getZipPath(fbId));
            try
            {
                long fSize = logZipFile.length();
                canReuse = (fSize > 0 && fSize <= sizeLimit);
                KLog.info("UploadLogTask", "logZip Already Exist! %s, fileSize:%sM | limit:%sM | canReuse:%s",
                        logZipFile, fSize/1024/1024, sizeLimit/1024/1024, canReuse);
                if(!canReuse) logZipFile.delete();
            }
            catch (Exception e)
            {
                KLog.error("UploadLogTask", "access exist logZip file Exception!", e);
            }
        }

        if (!canReuse)
        {
            KLog.debug("UploadLogTask", "create new logZipFile...");
            logZipFile = LogHelper.buildLogZip(fbId, false, extra, beginTime, endTime, sizeLimit);
        }

        //最后通过文件信息确定是否可以
        md5 = "";
        fileSize = 0;
        if(null != logZipFile)
        {
            md5 = DeviceInfoUtil.fileMd5(logZipFile);
            fileSize = logZipFile.length();
        }

        KLog.info("UploadLogTask", "prepareLogZipFile done, f:%s / %s | size:%sM(%s bytes) | limit:%sM",
                logZipFile, md5, fileSize/1024/1024, fileSize, (sizeLimit/1024/1024));
        // 100 * 1024 * 1024 is a fixed 100 MiB ceiling applied in addition to sizeLimit; exceeding
        // either only crashes debug builds.
        if(fileSize > sizeLimit || fileSize > (100 * 1024 * 1024))  ArkUtils.crashIfDebug(
                "WTF! logZipFile is too large! we can not upload a file large than 100M!");
    }

    public synchronized void setProgressListener(IProgressListener listener)
    {
        this.listener = listener;
    }

    public void retry()
    {
        KLog.info("UploadLogTask", "start retry! retriedCnt=%s", getRetriedCount());
        execute2();
    }

    /**
     * Saves the task's current state through a serializable shadow; the manager instance is
     * obtained and freed around each write.
     */
    public final void persist()
    {
        UploadLogTaskSerializationMgr.UploadLogTaskShadow shadow = UploadLogTaskSerializationMgr.convertUploadLogTask2Shadow(this);
        UploadLogTaskSerializationMgr
                .getsInstance()
                .saveOrUpdate(shadow);
        UploadLogTaskSerializationMgr.freeInstance();
    }

    public void setStartTime(long startTime)
    {
        this.startTime.set(startTime);
    }

    public void setRetriedCount(int nextCnt)
    {
        retriedCount.set(nextCnt);
    }

    /**
     * Blocks while another chunk holds the flag, then takes it; uploadChunk calls this, and the
     * matching release happens on each error path or in the request callback.
     */
    public final void acquire(){
        synchronized (lock)
        {
            if (lock.get())
            {
                try
                {
                    lock.wait();
                }
                catch (InterruptedException e)
                {
                    KLog.info("UploadLogTask", "lock exception!", e);
                }
            }
            lock.set(true);
        }
    }

    public final void release(){
        synchronized (lock)
        {
            lock.set(false);
            try {
                lock.notifyAll();
            } catch (IllegalMonitorStateException e){
                KLog.info("UploadLogTask", "unlock exception!", e);
            }
        }
    }

    /**
     * Seeds doneBytes with the server's done length and computes the gaps. Invalid server ranges
     * (null from getNeedUploadRanges2) and an empty server list both leave an empty list, which
     * startUpload turns into a whole-file upload. With no zip, pendingRanges stays null.
     */
    public final void prepareRanges()
    {
        pendingRanges = null;

        if (logZipFile == null) return;

        long remoteDoneLength = sumRangeLength(remoteRanges);
        doneBytes.set(remoteDoneLength);

        pendingRanges = getNeedUploadRanges2(fileSize, remoteRanges);
        if(FP.empty(pendingRanges)) pendingRanges = new ArrayList<>(0);
    }

    public final long sumRangeLength(ArrayList<Range> list)
    {
        if(FP.empty(list)) return 0;
        long length = 0;
        // Negative lengths are clamped to 0 so a malformed range cannot reduce the total.
        for (Range range : list)  length += Math.max((range.end - range.start), 0);
        return length;
    }

    public final void removeFromDb()
    {
        UploadLogTaskSerializationMgr
                .getsInstance()
                .delete(fbId);
        UploadLogTaskSerializationMgr.freeInstance();
    }

    /**
     * Sends one chunk once the previous chunk's callback has released the lock. A read error
     * releases and rethrows to uploadRange, while a null read is counted as a failed chunk. After
     * finished is set, further chunks are skipped without a callback.
     */
    public final void uploadChunk(final File file, final long start, final long length, final int chunkIdx) throws IOException
    {
        if(finished) return;
        acquire();
        String url = buildUploadUrl(md5, fileSize, start);
        BoundaryFunction.RequestParams params;
        try
        {
            params = buildChunkParams(file, start, (int)length);
        }
        catch (IOException e)
        {
            release();
            throw e;
        }
        if(null == params){
            release();
            KLog.error("UploadLogTask", "ERROR! get cur chunk! chunkIdx:%s, chunk[%s,%s)",
                    chunkIdx, start, (start+length));
            onChunkDone(chunkIdx, false);
            return ;
        }

        DownloadTask task = new DownloadTask(url)
        {
            @Override
            public void onResult(boolean isSuccess, BoundaryFunction.RequestParams requestParams, String response)
            {
                // Released before handling the result so the loop in uploadRange can start the
                // next chunk while this one is processed.
                release();
                if(!onChunkUploaded(isSuccess, response, file, md5, chunkIdx, start, length))
                {
                    innerListener.onFail(null);
                }
            }
        };
        task.setTimeout(600000);
        task.executeRequest(params);
    }

    public final void startUpload()
    {
        if (logZipFile == null || !logZipFile.exists())
        {
            KLog.warn("UploadLogTask", "Error: no log zip file to upload");
            innerListener.onFail(null);
            return;
        }

        // No pending gaps means nothing is known to be on the server, so the whole file [0,
        // fileSize) is sent as one range.
        if(FP.empty(pendingRanges))
        {
            Range totalRange = new Range(0, fileSize);
            ListEx.add(pendingRanges = new ArrayList<Range>(1), totalRange);
            KLog.info("UploadLogTask", " !!! star a new hole file upload.");
        }
        else
        {
            KLog.info("UploadLogTask", " !!! start a continued upload.");
        }
        // Counters are cleared here because uploadRanges may return before setting pendingChunks,
        // and a retry must not inherit counts from an earlier attempt.
        pendingChunks.set(0);
        failedChunks.set(0);
        uploadRanges(logZipFile, pendingRanges);
    }

    /**
     * Splits a range into 1 MiB chunks, where only the last chunk may be shorter, and sends them
     * in order. For example, [0, 2621440) yields chunks of 1048576, 1048576 and 524288 bytes. It
     * returns false if any chunk throws, and chunks after that one are not sent.
     */
    public final boolean uploadRange(final File file, final Range r)
    {
        boolean retcode = false;

        long regionChunkCnt = chunkCount(r);
        try
        {
            long regionByteCnt = (r.end - r.start);
            for(int i=0; i<regionChunkCnt; ++i)
            {

                long start = i * 1048576 + r.start;
                long length = (i == regionChunkCnt-1 && regionByteCnt % 1048576L > 0)
                        ? (regionByteCnt % 1048576L)
                        : 1048576L;
                KLog.debug("UploadLogTask", "doUploadRange r:%s, chunk:{cnt:%s,curIdx:%s,[%s,%s), chunkSize:%s}, isDone:%s",
                        r, regionChunkCnt, i, start, (start+length), length, finished);

                uploadChunk(file, start, length, i);
            }

            retcode = true;
        }
        catch (Exception e)
        {
            KLog.error("UploadLogTask", String.format("doUploadRange.doUploadOneChunk Exception! E:%s", e), e);
        }

        return retcode;
    }

    public final void uploadRanges(File f, ArrayList<Range> uploadRanges)
    {
        // An unusable file or empty range list returns without notifying the listener.
        if(null == f || !f.exists() || !f.isFile() || f.length() <= 0 || FP.empty(uploadRanges))
        {
            return;
        }

        int count = 0;
        // The total is set before the first chunk is sent so that early callbacks cannot drive
        // pendingChunks to zero while chunks remain.
        for (Range r : uploadRanges)  count += chunkCount(r);
        pendingChunks.set(count);

        boolean succeed = true;
        for (Range r : uploadRanges)
        {
            // The non-short-circuit &= keeps uploading later ranges even after one fails.
            succeed &= uploadRange(f, r);
        }

        // No chunks at all, or a range that threw, ends the task. If the task already ended,
        // finished is set and this onFail is ignored.
        if(count <= 0 || !succeed){
            KLog.warn("UploadLogTask", " fbId %s, fail2!", fbId);
            innerListener.onFail(null);
        }
    }

    /**
     * Starts one attempt. It marks the start and persists the task, then counts the attempt and
     * refuses to run past 5. Otherwise it queries the server's received ranges and continues in
     * onRangeRsp off the response thread. A response status of 1 or a request error fails the
     * attempt, which queues a retry or drops the task, depending on the count.
     */
    public synchronized void execute2()
    {
        innerListener.onStart();

        int cntRetry = retriedCount.incrementAndGet();
        if (cntRetry <= 5)
        {
            KLog.debug("UploadLogTask", "execute() fbId:%s, retriedCnt:%s, max:%s",
                    fbId, cntRetry, 5);
        }
        else
        {
            KLog.warn("UploadLogTask", "execute() fbId:%s, retriedCnt:%s bigger than max:%s, no execute!",
                    fbId, cntRetry, 5);
            innerListener.onFail(null);
            return;
        }

        new GetUploadLogRange(fbId)
        {
            @Override
            public void onResponse(final LogUploadRangeRsp remoteRange, boolean fromCache)
            {
                KLog.info("UploadLogTask", "fbId %s, slogUploadRangeRsp : %s", fbId,
                        remoteRange);
                if(remoteRange.getStatus() != 1)
                {
                    KHandlerThread.runAsync(new Runnable() {
                        @Override
                        public void run()
                        {
                            onRangeRsp(remoteRange);
                        }
                    });
                }
                else
                {
                    innerListener.onFail(null);
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> request)
            {
                KLog.warn("UploadLogTask", "fbId %s, slogUploadRangeRsp.onError : %s", fbId,
                        e);
                super.onError(e, request);
                KLog.warn("UploadLogTask", "fbId %s, fail_1!", fbId);
                innerListener.onFail(null);
            }
        }.execute();
    }
}
