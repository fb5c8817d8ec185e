package unnamed;

public final class ViewFactory extends StrategyFactoryBase
{
	public final int m;
	public Object manager;
	
	public ViewFactory(int mode) {
		super(0);
		m = mode;
	}

	public final Strategy createStrategy()
	{
		switch(m) {
			case 0:
				return new PrimaryStrategy(this);
			default:
				return new FallbackStrategy(this);
		}
	}
}
