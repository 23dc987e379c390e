package fr.nornetor.core.common;

import java.io.Serializable;

public class Media implements Serializable {
	public int id;
	public String title;
	public String description;
	public String url;
	public MediaType type;
	public String copyright;
}
