/*
 * Static helpers that build, format, parse and compare date-time strings with SimpleDateFormat and
 * Calendar, plus a random digit string. Every call creates its own formatter, so no formatter
 * instance is shared between threads. Some helpers use the class's Chinese locale, and the rest
 * use the device default. Parse failures never propagate: depending on the method, they yield 0,
 * an empty string, the epoch, false or the current time.
 */
package tw.pelrolio.android.util;

import android.annotation.SuppressLint;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

public class DateUtils {
	
	private static Locale locale = Locale.CHINESE;

	/**
	 * Returns the start or end of today, of this Monday-to-Sunday week, or of this month as
	 * 'yyyy-MM-dd HH:mm:ss.SSS' text. Any type outside 1 to 6 returns an empty string.
	 */
	public static String getRangeByType(int type) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",locale);
		Calendar calendar = Calendar.getInstance();
		String template = "";
		switch (type) {
		case 1://今天开始
			template = new StringBuffer().append(format.format(calendar.getTime()))
					.append(" 00:00:00.000").toString();
			break;
		case 2://今天结束
			template = new StringBuffer().append(format.format(calendar.getTime()))
					.append(" 23:59:59.999").toString();
			
			break;
		case 3://本周开始
			// Calendar numbers Sunday as 1 and Monday as 2, so this moves back to Monday, e.g.
			// Wednesday (4) moves back 2 days. Sunday ends the week and moves back 6 days.
			calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
			template = new StringBuffer().append(format.format(calendar.getTime()))
					.append(" 00:00:00.000").toString();
			break;
		case 4://本周结束
			calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
			// Starting from Monday, six more days reach the Sunday that closes the week.
			calendar.add(Calendar.DATE, 6);
			template = new StringBuffer().append(format.format(calendar.getTime()))
					.append(" 23:59:59.999").toString();
			break;
		case 5://本月开始
			calendar.set(Calendar.DATE, 1);
			template = new StringBuffer().append(format.format(calendar.getTime()))
					.append(" 00:00:00.000").toString();
			break;
		case 6://本月结束
			// Setting day 1, moving one month on, then stepping one day back lands on the month's
			// last day. A 30-day month gives day 30, and February in a leap year gives day 29.
			calendar.set(Calendar.DATE, 1);
			calendar.add(Calendar.MONTH, 1);
			calendar.add(Calendar.DATE, -1);
			template = new StringBuffer().append(format.format(calendar.getTime()))
					.append(" 23:59:59.999").toString();
			break;
		}
		
		return template;
	}
	/**
	 * 获取给定日期所在月的第一天   月的第一天是0点钟
	 */
	public static String getMonthStartTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",locale);
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(date);
        // Adding zero months changes nothing. The result is the first of the given date's month,
        // with a time that has no milliseconds, unlike getRangeByType.
        currentDate.add(Calendar.MONTH, +0);
        Date date2 = currentDate.getTime();
        
        GregorianCalendar gcLast = (GregorianCalendar) Calendar.getInstance();
        gcLast.setTime(date2);
        gcLast.set(Calendar.DAY_OF_MONTH, 1);
        
        String day_first = format.format(gcLast.getTime());
        StringBuffer str = new StringBuffer().append(day_first).append("").append(" 00:00:00"); 
		return str.toString();
	}
	/**
	 * 生成给定长度的随机数字字符串。
	 * 
	 * @param count
	 *            数字的长度。
	 * @return 返回由count个数字组成的字符串。
	 */
	public static String randomDigits(int count) {
		String str = "";
		// A count of zero or less returns an empty string. Otherwise each position is an
		// independent digit from 0 to 9, leading zeros included, so the length always equals
		// count.
		if (count <= 0) {
			count = 0;
		} else {
			for (int i = 0; i < count; i++) {
				// 循环，重复的次数为设置参数。
				Random rand = new Random();
				// 创建一个Random类对象实例
				int z = rand.nextInt(10);// 产生一个由随机数字组成的数
				str = str + z;// 将生成的数字添加到指定位置
			}
		}
		return str;

	}
	/**格式化时间
	 * 
	 * @param pattern  时间格式，例如图片名称格式yyyy_MM_dd_HH_mm_ss  日期格式yyyy/MM/dd
	 */
	public static String formatCurrentTime(String pattern) {
		// Uses the device's default locale, not the class's Chinese one.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern,
				Locale.getDefault());
		long time = System.currentTimeMillis();
	    Date date = new Date(time);
	    String formattedTime = sDateFormat
				.format(date);
	    
		return formattedTime;
	}

	/**
	 * 将毫秒值转化成指定格式的时间
	 * 
	 * @param timeMillis
	 * @param pattern
	 */
	public static String formatMillis(long timeMillis, String pattern){
				SimpleDateFormat simpleFormat = new SimpleDateFormat(pattern,locale);
				Date date = new Date(timeMillis);
				return simpleFormat.format(date);
	}
	
	/**
	 * 将给定的日期格式解析成毫秒值
	 *  String dateString = "2017-01-01 00:00:00";
     	String pattern = "yyyy-MM-dd HH:mm:ss";
	 * @param timestamp
	 * @param pattern
	 */
	public static long parseTimeMillis(String timestamp, String pattern) {
		// Returns 0 when the text does not match the pattern, and that cannot be told apart from a
		// parsed epoch instant.
		long timeMillis = 0;
		SimpleDateFormat simpleFormat = new SimpleDateFormat(pattern,locale);
		try {
			timeMillis = simpleFormat.parse(timestamp).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timeMillis;
	}
	/**
	 * 日期转换
	 */
	public static String convertDateFormat(String timeString, String oldFormat, String newFormat){
		if (CommonUtils.isBlank(timeString))
			return "";
		SimpleDateFormat format1=new SimpleDateFormat(newFormat,locale);    
        SimpleDateFormat format2 = new SimpleDateFormat(oldFormat,locale);
        String date="";
      // On any failure the result is the local-time epoch reformatted into newFormat. That
      // fallback text always matches its own pattern, so the recursion stops after one level.
      try {    
          date=format1.format(format2.parse(timeString)); 
      } catch (Exception e) {
    	  Log.e("转化错误",e.getMessage());
    	  date=convertDateFormat("1970/01/01 00:00:00", "yyyy/MM/dd HH:mm:ss", newFormat);
      }   
        return date;
	}
	
	
	/**
	 * 获取本月的第一天
	 * @param pattern
	 */
	public static String getFirstDayOfMonth(String pattern){
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, 0);
		// Only the day field changes, so the formatted result carries the current time of day, not
		// midnight.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		return format.format(cal.getTime());
	}
	
	/**
	 * 计算时间差
	 * @param begin
	 * @param end
	 * @param type 1 时返回毫秒数
	 */
	public static String getTimeDiff(String begin, String end,int type) {
		// 定义一个String返回的字符串
		String sResult = "";
		// Minutes are the finest unit parsed, so diff is always a whole number of minutes and the
		// seconds branch only ever shows 0秒. An equal or earlier end also gives 0秒, because every
		// negative remainder fails each earlier test. Example: an end 25.5 hours after begin gives
		// 1天1小时30分.
		String pattern = "yyyy-MM-dd HH:mm";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		try {
			Date d1 = format.parse(begin);
			
			Date d2 = format.parse(end);

			// 毫秒ms
			long diff = d2.getTime() - d1.getTime();

			long diffSeconds = diff / 1000 % 60;
			long diffMinutes = diff / (60 * 1000) % 60;
			long diffHours = diff / (60 * 60 * 1000) % 24;
			long diffDays = diff / (24 * 60 * 60 * 1000);
			// Type 1 returns the raw millisecond difference, which can be negative.
			if(type==1){
				return String.valueOf(diff);
			}
			if (diffDays >= 1) {
				sResult = diffDays + "天" + diffHours + "小时" + diffMinutes + "分";
			}else if (diffDays<1&&diffHours>=1) {
				sResult = diffHours + "小时" + diffMinutes + "分";
			}else if (diffDays<1&&diffHours<1&&diffMinutes>=1) {
				sResult =  diffMinutes + "分";
			}else {
				sResult =  diffSeconds + "秒";
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return sResult;
	}

	@SuppressLint("SimpleDateFormat")
	public static String getExifDateTime(String path){
		String dateTime;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			dateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
			// EXIF stores its date as 'yyyy:MM:dd HH:mm:ss', and that text is returned unchanged,
			// while both fallbacks produce 'yyyy-MM-dd HH:mm:ss'.
			if (CommonUtils.isBlank(dateTime)){
				// 文件不存在时抛出异常，改用当前时间
				FileInputStream fileInputStream = new FileInputStream(path);
				fileInputStream.close();
				File file = new File(path);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				dateTime = sdf.format(new Date(file.lastModified()));
			}
		}catch (Exception e){
			dateTime = formatCurrentTime("yyyy-MM-dd HH:mm:ss");
		}
		return dateTime;
	}

	public static long getDayDiff(String start, String end){
		SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long day = 0;
		try {
			//将字符串解析成时间格式
			Date begin = dfs.parse(start);
			Date endDate = dfs.parse(end);

			long between = (endDate.getTime() - begin.getTime());//得到两者之间的毫秒数

			// Only the whole-day count is returned. Division truncates toward zero, so 47 hours
			// gives 1 and an end 30 hours earlier gives -1. Unparseable input returns 0.
			day=between/(24*60*60*1000);//计算出相差天数
			long hour=(between/(60*60*1000)-day*24);//计算天数后剩余的小时
			long min=((between/(60*1000))-day*24*60-hour*60);//剩余小时后剩余的分钟
			long s=(between/1000-day*24*60*60-hour*60*60-min*60);//剩余分钟后剩余的秒数
			long ms=(between-day*24*60*60*1000 - hour*60*60*1000-min*60*1000-s*1000);//剩余毫秒数
			long a= between/(60*60*1000);//总小时
			String sa = ""+a;//
			a=between/(60*1000)-a*60;//总分钟
		}catch (ParseException e){
			e.printStackTrace();
		}
		return day;
	}

	public static String getNextMonthFirstDay() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		cal.set(Calendar.DAY_OF_MONTH, 1);
		// Calendar carries into the year, so any December date yields the first of January of the
		// next year.
		cal.add(Calendar.MONTH, 1);
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		String sd = df.format(cal.getTime());
		return  sd;
	}

	/**
	 * 获取时间戳
	 * @param pattern 时间格式
	 */
	public static String formatTimestamp(String pattern){
		return formatCurrentTime(pattern);
	}

	/**
	 * 判断日期是否有效
	 * 日期格式可以是 yyyyMMdd 或者 yyyy-MM-dd等
	 * @param date 日期字符串
	 * @param pattern 日期格式
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean isValidDate(String date, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		try {
			//处理类似20141301，日期不应该是当前年月。这样的日期也认为是无效日期
			format.setLenient(false);
			// parse(String) reads only as much text as the pattern needs, so extra characters
			// after a valid date do not make it invalid.
			format.parse(date);
		} catch(ParseException e) {
			return false;
		}
		return true;
	}
}
