package com.brimero.brimero.app;

import android.app.Application;

import com.a.a.a.b.a.c;
import com.a.a.b.a.e;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.h;
import com.a.a.b.j;
import com.brimero.brimero.R;

/**
 * <pre>
 *  应用程序
 *  </pre>
 */
public class YhApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		com.umeng.a.a_2.a(true);

		initImageLoader();
	}
	
	
	 public void initImageLoader() {

	        //可配置ImageLoader 一些特性
		 	d_2 options = new f_2()
			.a(true)
			.b(true)
			.a(e.EXACTLY)
			.a(R.drawable.ic_empty)
			.c(R.drawable.ic_empty).b(R.drawable.ic_empty)
			.a();
	        h configuration = new j(this)
	                .a(3)
	                .c(52428800)
	                .d(100)
	                .a(new c(2097152))
	                .b(2097152)
	                .a(options)
	                .a();
	        //全局初始化此配置
	        g_2.a().a(configuration);

	    }
}
