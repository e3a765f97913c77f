package com.solbelor.log;

/**
 * Gates each log level behind an enabled check and leaves the output to subclasses. Info and error
 * both follow isInfoEnabled, which is on by default, while debug follows isDebugEnabled, which is
 * off by default.
 */
public abstract class LogBase implements Logger {

	protected abstract void printInfo(Class<?> clazz, Object... args);

	protected abstract void printError(Class<?> clazz, Throwable e);
	
	protected abstract void printDebug(Class<?> clazz, Object... args);

	public boolean isInfoEnabled() {
		return true;
	}
	
	public boolean isDebugEnabled(){
		return false;
	}

	@Override
	public void info(Class<?> clazz, Object... args) {
		if (isInfoEnabled()) {
			printInfo(clazz, args);
		}
	}

	@Override
	public void error(Class<?> clazz, Throwable e) {
		if (isInfoEnabled()) {
			printError(clazz, e);
		}
	}
	@Override
	public void debug(Class<?> clazz, Object... args) {
		if (isDebugEnabled()) {
			printDebug(clazz, args);
		}
	}

	public String tag(Class<?> clazz) {
		return "[" + clazz.getSimpleName() + "]:";
	}

	public String format(Class<?> clazz, Object... args) {
		// A single argument is appended bare; otherwise each argument is followed by a space. For
		// example, (Foo.class, "a", 1) gives "[Foo]:a 1 ", and no arguments gives "[Foo]:".
		if (args.length != 1) {
			StringBuilder sb = new StringBuilder();
			sb.append(tag(clazz));
			for (Object a : args) {
				sb.append(a);
				sb.append(' ');
			}
			return sb.toString();
		} else {
			return tag(clazz) + args[0];
		}

	}

}
