package ObveTor;

class AuthRequest extends ProtocolMessage
{
    String userName;
    byte[] logonData;
    
    public AuthRequest()
    {
        // Tag 0x30, with the inner sequence holding the user name, followed by the logon bytes
        // written with tag 3.
        tag = 0x30;
    }
    
    @Override
    public void encode(BerWriter message) throws ProtocolException
    {
        BerWriter logon = new BerWriter();
        logon.beginSequence();
        logon.beginSequence();
        logon.writeString(userName);
        logon.endSequence();
        logon.writeBytes(logonData, 3);
        logon.endSequence();
        
        message.writeRaw(logon.toByteArray());
    }
}
