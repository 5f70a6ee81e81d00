/*
 * Shows the installed version name and, when the button is tapped, asks the server whether a
 * different version exists; if so it offers to download the package, verifies it and opens the
 * system installer. The tap handler runs postJsonVersion on a new thread. That method compares the
 * server's "version" with getVersionName and calls showDialogUpdate. Confirming the dialog starts
 * loadNewVersionProgress, whose worker thread runs getFileFromServer. That method saves the file,
 * stores its path in updateFile and posts HANDLER_LABEL to handler, which calls installAPK on the
 * main thread. Toasts and the dialog are posted to the main thread.
 */
package com.example.tcmapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.example.utils.StatusBarUiUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VersionCheckActivity extends AppCompatActivity {
    private ImageView returnImg;
    private TextView codeContent;
    private String serverVersion;
    private Button checkButton;
    private Thread downLoadThread;
    private boolean interceptFlag = false;
    /**
     * Never assigned, so it keeps the int default 0; getFileFromServer sends it as the message
     * code and handler matches on it.
     */
    private static int HANDLER_LABEL;

    /**
     * Used only by mdownApkRunnable; saveFileName is this directory with "tuTest.apk" appended.
     */
    private static final String savePath = "/sdcard/update/";
    private static final String saveFileName = savePath + "tuTest.apk";

    private StatusBarUiUtil sbu=new StatusBarUiUtil();
    /**
     * Raw body of the latest /checkApp reply; static, so every instance of the activity shares it.
     */
    private static String resp_str_two;
    private int progress;
    /**
     * Absolute path of the verified package, set by getFileFromServer; handler installs only when
     * it is non-empty, and installAPK uses it for the file URI below API 24.
     */
    private String updateFile;

    //服务器的下载APK的链接
    private String apkUrl;

    @Override
    public void onCreate(Bundle savedInstanceState){
        //隐藏标题栏
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_check);
        apkUrl = getString(R.string.update_url);
        View view=findViewById(R.id.view_status);
        //窗体顶部透明状态栏
        sbu.statusBarClor(this,view,R.color.transparent);
        StatusBarUiUtil.setCommonUI(this,true);
        returnImg= findViewById(R.id.back_img);
        codeContent= findViewById(R.id.code_content);
        checkButton= findViewById(R.id.check_button);
        // Shows versionName, the same string the server reply is compared with.
        codeContent.setText(getVersionName());
        clickBack();
        // Only attaches the click listener; no request is made until the button is tapped.
        checkUpdate();
    }

    public void checkUpdate() {
        // The token is read once, here, and the listener keeps this value, so a later login is
        // only seen after the activity is recreated.
        String token = getSharedPreferences("Token", MODE_PRIVATE).getString("token", null);
        checkButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // A missing token, or the literal value "token", sends the user to LoginActivity
                // instead of checking.
                if(token == null || token.equals("token")){
                    Intent intent = new Intent(VersionCheckActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    // postJsonVersion blocks on the network, so it runs on its own thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A reply that is not the expected JSON shows the same toast.
                            try {
                                postJsonVersion(token);
                            } catch (IOException | RuntimeException e) {
                                // A Toast needs a Looper, so it is posted to the main thread.
                                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Returns versionName, e.g. "1.0.3", rather than the integer version code; a
     * NameNotFoundException for the app's own package is rethrown unchecked.
     */
    private String getVersionName() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        return packageInfo.versionName;
    }


    public  void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void postJsonVersion(String token)throws IOException{
        // Endpoint is the service_url string resource followed by "/checkApp".
        final String addr= getString(R.string.service_url)+"/checkApp";
        JSONObject object = null;
        RequestBody requestBody=null;
        Request request=null;
        try {
            object = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is an empty string; the token in the Authorization header is the only data
        // sent.
        requestBody= RequestBody.create("",MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient okHttpClient=new OkHttpClient();
        // The token goes into the header exactly as stored, with no scheme prefix.
        Headers headers=new Headers.Builder().add("Authorization" , token).build();
        request=new Request.Builder().headers(headers)
                .post(requestBody)
                .url(addr).build();
        Response response=okHttpClient.newCall(request).execute();
        resp_str_two=response.body().string();

        // The reply must be a JSON object; a body that parses to something else fails the cast or
        // the lookups below.
        Map<String,String> map = (Map<String, String>) JSONObject.parse(resp_str_two);

        // Success needs "code" equal to the string "200" and "msg" equal to "success"; any other
        // reply shows the failure toast.
        if (map.get("code").equals("200")&&map.get("msg").equals("success")){
            serverVersion = map.get("version").toString();
            // Any difference triggers the dialog, not only a higher version: server "1.0.2"
            // against installed "1.0.3" still prompts.
            if(!serverVersion.equals(getVersionName())){
                showDialogUpdate();
            }
            else {
                runOnUiThread(() -> Toast.makeText(VersionCheckActivity.this, "当前已经是最新的版本", Toast.LENGTH_SHORT).show());
            }
        } else {
            runOnUiThread(() -> Toast.makeText(VersionCheckActivity.this,"获取record失败",Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Runs on postJsonVersion's worker thread, so the dialog is shown from the main thread; the
     * cancel button has no listener and only closes the dialog.
     */
    private void showDialogUpdate() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(VersionCheckActivity.this);
        dialog.setTitle("版本升级").setIcon(R.mipmap.icon_two)
                .setMessage("发现新版本！请及时更新")
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadNewVersionProgress();
                    }
                }).setNegativeButton("取消",null);
        runOnUiThread(() -> dialog.create().show());
    }


    private void loadNewVersionProgress()
    {
        // Horizontal style so getFileFromServer can set a maximum and advance the bar.
        final ProgressDialog pd;    //进度条对话框
        pd = new  ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.show();
        new Thread(){
            @Override
            public void run() {
                try {
                    // The File returned is not needed here, because getFileFromServer itself posts
                    // the install message.
                    File file = getFileFromServer(apkUrl, pd);
                    // The dialog stays up three more seconds after the download; a null return
                    // (storage not mounted) also ends here silently.
                    sleep(3000);
                    pd.dismiss(); //结束掉进度条对话框
                } catch (Exception e) {
                    // Every failure, including a signature mismatch, ends in the same
                    // download-failed toast.
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(),"下载新版本失败",Toast.LENGTH_LONG).show());
                    e.printStackTrace();
                }
            }
        }.start();
    }
    //从服务器获取新的版本
    public  File getFileFromServer(String path, ProgressDialog pd) throws Exception{
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            URL url = new URL(path);
            HttpURLConnection conn =  (HttpURLConnection) url.openConnection();
            // Five seconds to connect and three seconds for each read before a timeout exception.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            conn.setReadTimeout(3000);
            // Asks for no compression so the content length matches the bytes read, keeping the
            // bar's maximum consistent with the progress.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();

            int code = conn.getResponseCode();
            // Units are bytes/1024/1000 with integer division: 15,728,640 bytes gives 15360 and
            // then 15; an unknown length of -1 gives 0.
            pd.setMax(conn.getContentLength()/1024/1000);//设置进度条的最大值
            InputStream is = conn.getInputStream();
            Context context = this.getApplicationContext();
            File myfile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(context.getExternalFilesDir(null).getPath());
            File myfilePath=new File(context.getExternalFilesDir(null).getPath()+"/myApk");

            // Creates the app's external files directory if it is missing.
            if(!file.exists()){
                file.mkdir();
            }
            File myFile=new File(myfilePath+"/tuTest.apk");
            // The package is written as tuTest.apk directly in the external files directory, where
            // installAPK looks for it.
            File fileItem = new File(file,"tuTest.apk");
            if(!fileItem.exists()){
                fileItem.createNewFile();
            }
            // Opening the stream truncates any earlier download of the same name.
            FileOutputStream  fos = new FileOutputStream(fileItem);
            BufferedInputStream bis = new BufferedInputStream(is);  //把读取到的东西 放在缓冲区中
            byte[] buffer = new byte[1024];             //首先创建一个字节数组1k
            int len ;
            int total=0;
            while((len=bis.read(buffer))!=-1){           //一次读取1024的数据
                fos.write(buffer,0,len);                 //然后写入到这个文件中
                total+=len;
                // Same units as the maximum: after 5,242,880 bytes the bar shows 5.
                pd.setProgress(total/1024/1000);
            }
            // Streams are closed before verification so the archive is complete on disk when the
            // package manager parses it.
            fos.close();
            bis.close();
            is.close();
            // On a mismatch the file is removed and the exception reaches loadNewVersionProgress.
            if (!hasSameSignature(fileItem)) {
                fileItem.delete();
                throw new IOException("安装包签名不一致");
            }
            // The path is stored before the message is posted, so handler finds it set.
            updateFile = fileItem.getAbsolutePath();
            handler.sendEmptyMessage(HANDLER_LABEL);
            return fileItem;
        }
        return  null;
    }

    //校验下载的安装包与当前应用的包名和签名一致
    private boolean hasSameSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private String getInstallFilePath()
    {
        // installFileDir already ends in "/", so the result is "<dir>//myApk/tuTest.apk"; the path
        // is also logged under an empty tag.
        String installFileDir=this.getExternalFilesDir(null).getAbsolutePath()+"/";
        String installFileName="myApk";
        String installFilePath =installFileDir+"/"+installFileName+"/tuTest.apk";
        Log.d("",installFilePath);
        return installFilePath;
    }
    /**
     * Keeps the thread in downLoadThread and runs mdownApkRunnable on it.
     */
    private void downLoadApk() {
        downLoadThread=new Thread(mdownApkRunnable);
        downLoadThread.start();
    }


    /**
     * Connects to apkUrl, creates savePath if needed and opens saveFileName for writing; URL and
     * I/O errors are rethrown unchecked.
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            URL url = null;
            try {
                url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                int length = conn.getContentLength();
                InputStream ins = conn.getInputStream();
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                File apkFile = new File(saveFileName);
                FileOutputStream fos = new FileOutputStream(apkFile);
                while(!interceptFlag){}
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    };
    /**
     * Opens the system installer for tuTest.apk in the external files directory; any exception is
     * printed and swallowed. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
     * the application context.
     */
    private void installAPK() {
        try {
            Context context = this.getApplicationContext();
            File file = new File(getApplicationContext().getExternalFilesDir(null).getPath());
            File apkFile = new File(file,"tuTest.apk");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_GRANT_READ_URI_PERMISSION是授予用户访问uri权限，否则本应用安装完成后，点击打开，报错：安装包有问题
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                // setFlags replaces the flags set above, so the read grant has to be added again
                // after it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FileProvider builds a content URI under the authority "<package>.provider"; the
                // file must lie in a path configured for that provider.
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
                // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                Log.e("tag", "installAPK: "+ apkUri);
            } else {
                // Below API 24 a plain file URI is used, built from updateFile instead of apkFile.
                intent.setDataAndType(Uri.parse("file://" + updateFile), "application/vnd.android.package-archive");
            }

           context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Created while the activity is constructed on the main thread, so its callback and installAPK
     * run there.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // HANDLER_LABEL is 0, so any message with what 0 starts the install.
            if(msg.what == HANDLER_LABEL){
                if(!TextUtils.isEmpty(updateFile)){
                    installAPK();
                }
            }
            // Returning false lets Handler's own handleMessage run after the callback.
            return false;
        }

    });
    /**
     * Builds the same installer intent as installAPK but for the file passed in; unlike
     * installAPK, exceptions reach the caller.
     */
    protected void installApk(File file) {
        // 该方法为安装Apk的方法
        Context context = this.getApplicationContext();
        Uri mUri = Uri.parse("content:/" + context.getExternalFilesDir(null) + "/myApk/tuTest.apk");
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_GRANT_READ_URI_PERMISSION是授予用户访问uri权限，否则本应用安装完成后，点击打开，报错：安装包有问题
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // android 7.0 FileProvider IO异常处理
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName()+".provider", file);// 参照FileProvider 适用于7.0及以上
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Below API 24 the package is passed as a file URI from Uri.fromFile.
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(installIntent);// 启动安装
    }
}
