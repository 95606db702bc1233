/*
 * Builds the welcome pager, with one page per regular file in the welcome download folder under
 * external storage, in path order. When there are no such files, it shows a single default-image
 * page instead. exceuteForlogic gathers the paths and sets a WelcomLoadImgFragAdapter on the given
 * ViewPager.
 */
package com.alveren.eagle.service;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alveren.eagle.adapter.WelcomLoadImgFragAdapter;
import com.alveren.eagle.bean.adapter.WelcomAdapterBean;
import com.lc.baseui.constants.FileConstants;
import com.lc.baseui.tools.data.ExternalPathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 欢迎页逻辑：欢迎图片目录下每张图片一页（按文件名排序），没有图片时一页默认图片。
 */
public class WelcomImgService {

    private FragmentActivity activity;
    private ViewPager viewPager;

    public WelcomImgService(FragmentActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    public void exceuteForlogic() {
        List<WelcomAdapterBean> list = new ArrayList<>();
        for (File file : listWelcomImgFiles()) {
            list.add(new WelcomAdapterBean(file.getAbsolutePath()));
        }
        // A null path tells the page to show the default image, so the pager never gets an empty
        // list.
        if (list.isEmpty()) {
            list.add(new WelcomAdapterBean(null));
        }
        viewPager.setAdapter(new WelcomLoadImgFragAdapter(activity.getSupportFragmentManager(), list));
    }

    private File[] listWelcomImgFiles() {
        String root = ExternalPathUtil.getExternalForRootPath();
        // listFiles returns null when the folder is missing or unreadable; the isFile filter skips
        // subfolders.
        File[] files = root == null ? null
                : new File(root, FileConstants.CACHE_DOWNLOAD_WELCOM_DIR).listFiles(File::isFile);
        if (files == null) {
            return new File[0];
        }
        // Files compare by path string character by character, so "10.jpg" sorts before "2.jpg".
        Arrays.sort(files);
        return files;
    }
}
